/*
 * Holds the observable fields shared by the voucher screen's presenter and its view callbacks:
 * countdown, busy, expiry and redemption flags, and the load and cancel request results.
 */
package app.payment.voucher

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong

import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.VormerkungFuerPeldatix

class PeldatixState {
    val remainingMillis = ObservableLong(0) //the timer counting down [ms]
    val isBusy = ObservableBoolean(false)
    val expired = ObservableBoolean(false)
    val redeemed = ObservableBoolean(false)
    val cancelResult = ResultHolder<NoContent>()
    val barcodeResult = ResultHolder<VormerkungFuerPeldatix>()
}

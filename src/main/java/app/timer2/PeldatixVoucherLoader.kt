package app.timer2

import androidx.databinding.ObservableBoolean
import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.service.PollingService
import app.service.UnitExecutor
import app.service.UnitPollingService
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixRepository
import de.prirovik.ihb.bankingapp.json.VormerkungFuerPeldatix
import scheduler.Scheduler

/**
 * Polls the voucher booking every UPDATE_PERIOD ms; the only outcome that changes state is the
 * not-found error (the booking is gone), which marks the barcode as redeemed.
 */
class PeldatixVoucherLoader
constructor(
    executorHandler: Scheduler,
    peldatixService: PeldatixRepository,
    observableBarcodeEingeloest: ObservableBoolean,
) :
    UnitPollingService<VormerkungFuerPeldatix>(
        executorHandler,
        object : UnitExecutor<VormerkungFuerPeldatix> {
            override fun execute(
                input: Unit,
                callback: ResultCallback2<VormerkungFuerPeldatix>
            ) {
                peldatixService.loadVormerkung(callback)
            }
        },

        object : PollingService.PollingResponse<VormerkungFuerPeldatix> {
            // Returning false here, as in the fallthrough of handleError, means a result is not
            // treated as final.
            override fun handleResult(result: VormerkungFuerPeldatix): Boolean {
                return false
            }

            override fun handleError(appError: AppError): Boolean {

                // A reservation that is no longer found is the signal that the barcode was
                // redeemed; returning true tells the polling service this response was handled.
                if (ErrorCodes.CashPaymentErrors.vormerkungNichtGefunden == appError) {
                    observableBarcodeEingeloest.set(true)
                    return true
                }

                return false
            }
        },
        UPDATE_PERIOD
    ) {
    companion object {

        /**
         * Milliseconds between polls.
         */
        const val UPDATE_PERIOD: Long = 1000
    }
}

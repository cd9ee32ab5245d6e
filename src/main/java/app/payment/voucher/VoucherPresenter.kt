/*
 * Manages a cash-payment barcode held in PeldatixState. It converts the voucher's valid-until time
 * into remaining milliseconds and runs a OneSecondCountdown on remainingMillis while a barcode is
 * present. It also runs a PeldatixVoucherLoader, tied to the redeemed flag, until the voucher is
 * redeemed. Most logic sits in observable callbacks wired in init, which chain together. A new
 * success sets the deadline and starts the schedulers, a null one stops them, and remainingMillis
 * reaching 0 or below 3 sets expired or isBusy, each of which clears the barcode. Cancelling stops
 * the schedulers, then clears the barcode or restarts them depending on the outcome.
 */
package app.payment.voucher

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import app.errors2.ErrorCodes
import app.observable.ObservableAppErrorField
import app.observable2.TypedObservableCallback
import app.timer2.PeldatixVoucherLoader
import app.timer2.OneSecondCountdown
import datetime.GermanTime
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixRepository
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.VormerkungFuerPeldatix
import java.time.Duration
import java.time.LocalDateTime
import kotlin.math.max
import scheduler.HandlerScheduler
import scheduler.Scheduler

class VoucherPresenter(
    private val model: PeldatixState,
    private val peldatixService: PeldatixRepository,
    private val gueltigkeitScheduler: OneSecondCountdown,
    private val vormerkungScheduler: PeldatixVoucherLoader,
) {
    /**
     * Builds both schedulers from the model. The countdown is bound to remainingMillis and the
     * loader to redeemed, each on its own Scheduler (HandlerScheduler unless others are passed).
     */
    constructor(
        model: PeldatixState,
        peldatixService: PeldatixRepository,
        gueltigkeitSchedulerHandler: Scheduler = HandlerScheduler(),
        vormerkungSchedulerHandler: Scheduler = HandlerScheduler(),
    ) : this(
        model,
        peldatixService,
        OneSecondCountdown(model.remainingMillis, gueltigkeitSchedulerHandler),
        PeldatixVoucherLoader(vormerkungSchedulerHandler, peldatixService, model.redeemed),
    )

    /**
     * Starts at the current time, so the remaining time is 0 until setValidUntil supplies a real
     * deadline.
     */
    private var gueltigBis: LocalDateTime = GermanTime.currentLocalDateTime()

    private fun updateRemainingTime() {
        // Negative once the deadline has passed, then clamped to 0. For example, deadline 10:00:05
        // and now 10:00:02 gives 3000.
        val remainingMillis: Long = Duration.between(GermanTime.currentLocalDateTime(), gueltigBis).toMillis()
        model.remainingMillis.set(max(0L, remainingMillis))
    }

    private fun refreshState() {
        updateRemainingTime()
        // Schedulers start only while a barcode is present. The loader is skipped once the voucher
        // is redeemed.
        if (model.barcodeResult.hasResult()) {
            gueltigkeitScheduler.start()

            if (!model.redeemed.get()) {
                vormerkungScheduler.start()
            }
        }
    }

    /**
     * Used by the null-barcode callback, the cancel-in-progress callback and cancelSchedules.
     */
    private fun stopSchedules() {
        vormerkungScheduler.stop()
        gueltigkeitScheduler.stop()
    }

    /**
     * Called with the voucher's gueltigBis when a success arrives. A deadline already past gives 0
     * remaining, and the forced notification then lets the callbacks set expired and isBusy.
     */
    fun setValidUntil(vormerkungGueltigBis: LocalDateTime) {
        gueltigBis = vormerkungGueltigBis
        updateRemainingTime()
        // an unchanged value of 0 would not trigger the callbacks on its own
        if (model.remainingMillis.get() == 0L) {
            model.remainingMillis.notifyChange()
        }
        refreshState()
    }

    fun retryIfNeeded() {
        // Requests a voucher only when there is no barcode and the last error is not
        // vormerkungNichtGefunden. That error is never retried from here.
        if (!model.barcodeResult.hasResult() &&
            model.barcodeResult.error() != ErrorCodes.CashPaymentErrors.vormerkungNichtGefunden
        ) {
            requestVoucher()
        }
    }

    private fun requestVoucher() {
        peldatixService.loadVormerkung(model.barcodeResult)
    }

    init {
        // This is the only place expired is set, and it is only ever set to true. Nothing in this
        // class resets it.
        model.remainingMillis.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableLong>() {
            override fun onSenderChanged(sender: ObservableLong) {
                if (sender.get() <= 0L) {
                    model.expired.set(true)
                }
            }
        })

        model.remainingMillis.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableLong>() {
            override fun onSenderChanged(sender: ObservableLong) {
                // Below 3 ms remaining the barcode is dropped; only the loader's poll marks it as
                // redeemed.
                if (sender.get() < 3L) {
                    // isBusy is set here and cleared only when a new successful result arrives.
                    model.isBusy.set(true)
                }
            }
        })

        model.expired.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableBoolean>() {
            override fun onSenderChanged(sender: ObservableBoolean) {
                if (sender.get()) {
                    model.barcodeResult.clear()
                }
            }
        })

        // A barcode whose time has run out is dropped so a stale one is never shown.
        model.isBusy.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableBoolean>() {
            override fun onSenderChanged(sender: ObservableBoolean) {
                if (sender.get()) {
                    model.barcodeResult.clear()
                }
            }
        })

        // isBusy is cleared before the deadline is applied. If that deadline has already passed,
        // the 3 ms check sets isBusy again straight away.
        model.barcodeResult.observableSuccess.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableField<VormerkungFuerPeldatix>>() {
            override fun onSenderChanged(sender: ObservableField<VormerkungFuerPeldatix>) {
                val peldatix: VormerkungFuerPeldatix? = sender.get()
                if (peldatix == null) {
                    stopSchedules()
                } else {
                    model.isBusy.set(false)
                    setValidUntil(peldatix.gueltigBis)
                }
            }
        })

        // Redemption stops only the loader. The countdown keeps running until the barcode is gone
        // or a cancel starts.
        model.redeemed.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableBoolean>() {
            override fun onSenderChanged(sender: ObservableBoolean) {
                if (sender.get()) {
                    vormerkungScheduler.stop()
                }
            }
        })

        // Schedules stop as soon as cancellation is in progress, before its outcome is known.
        model.cancelResult.observableProgress.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableBoolean>() {
            override fun onSenderChanged(sender: ObservableBoolean) {
                if (sender.get()) {
                    stopSchedules()
                }
            }
        })

        model.cancelResult.observableAppError.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableAppErrorField>() {
            override fun onSenderChanged(sender: ObservableAppErrorField) {
                // vormerkungNichtGefunden drops the barcode. Any other error restarts the
                // schedules stopped by the in-progress callback, if a barcode remains.
                if (sender.get() == ErrorCodes.CashPaymentErrors.vormerkungNichtGefunden) {
                    model.barcodeResult.clear()
                } else {
                    refreshState()
                }
            }
        })

        model.cancelResult.observableSuccess.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableField<NoContent?>>() {
            override fun onSenderChanged(sender: ObservableField<NoContent?>) {
                // A non-null success body from the cancel request drops the barcode.
                if (sender.get() != null) {
                    model.barcodeResult.clear()
                }
            }
        })
    }

    /**
     * Stops both schedulers without touching the model. onResume restarts them if a barcode is
     * still present.
     */
    fun cancelSchedules() {
        stopSchedules()
    }

    /**
     * Unlike retryIfNeeded, this always requests, whatever the current barcode or error.
     */
    fun retryVoucherRequest() {
        requestVoucher()
    }

    /**
     * Recomputes the remaining time from the current clock, so time passed while paused counts
     * before the schedulers restart.
     */
    fun onResume() {
        refreshState()
    }

    /**
     * The outcome lands in cancelResult, whose progress, error and success callbacks in init stop
     * the schedules, restart them or clear the barcode.
     */
    fun deleteVoucher() {
        peldatixService.cancelVormerkung(model.cancelResult)
    }
}

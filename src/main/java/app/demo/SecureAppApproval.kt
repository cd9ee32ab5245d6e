/*
 * Answers secure-app approval requests with canned outcomes. Each of the three operations hands
 * AsyncRunner the value 2000 and an anonymous handler whose onStart reports onCancelled and whose
 * onFinish decides the result. initialise picks success or a device error from the device ID,
 * complete fails until its counter reaches three, and cancel reports success from onFinish. The
 * attempts counter is the only state, shared by every complete call on the same instance.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.date.DateFactory
import app.errors2.ErrorCodes
import datetime.GermanTime
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppService
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SecureAppInit
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

class SecureAppApproval : SecureAppService {

    /**
     * Counts onFinish calls made for complete and is never reset, so only a fresh instance shows
     * the failures again.
     */
    private var attempts = 0

    override fun cancel(callback: ResultCallback2<NoContent>) {
        AsyncRunner.runWithDelay(2000, callback, object : AsyncRunner.ProgressHandler<ResultCallback2<NoContent>> {
            override fun onFinish(result: ResultCallback2<NoContent>) {
                result.onSuccess(NoContent())
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }
        })
    }

    override fun complete(callback: ResultCallback2<TransaktionFinished>) {
        AsyncRunner.runWithDelayResult(2000, callback, object : AsyncRunner.ResultProducer<TransaktionFinished, ResultCallback2<TransaktionFinished>> {
            override fun create(): TransaktionFinished {
                return TransaktionFinished(DateFactory.isoDateTimeOf(GermanTime.formatTimestamp()))
            }

            override fun onFinish(result: TransaktionFinished?, callback: ResultCallback2<TransaktionFinished>) {
                // The first two attempts fail, every later one succeeds
                if (++attempts < 3) {
                    callback.onError(ErrorCodes.ServerErrors.unreachable)
                } else {
                    callback.onSuccess(result!!)
                }
            }

            override fun onStart(callback: ResultCallback2<TransaktionFinished>) {
                callback.onCancelled()
            }
        })
    }

    override fun initialise(geraeteId: String, callback: ResultCallback2<SecureAppInit>) {
        AsyncRunner.runWithDelayResult(2000, callback, object : AsyncRunner.ResultProducer<SecureAppInit, ResultCallback2<SecureAppInit>> {
            override fun create(): SecureAppInit {
                // 60 * 1.5F is 90.0F, and toInt gives 90, which SecureAppInit receives.
                return SecureAppInit((60 * 1.5F).toInt())
            }

            override fun onFinish(result: SecureAppInit?, callback: ResultCallback2<SecureAppInit>) {
                when {
                    // Exact string match: "1234" succeeds, "4321" reports deviceDisabled, and any
                    // other ID falls through to deviceNotFound.
                    geraeteId == "1234" -> callback.onSuccess(result!!)
                    geraeteId == "4321" -> callback.onError(ErrorCodes.TanApprovalErrors.SecureAppDeviceErrors.deviceDisabled)
                    else -> callback.onError(ErrorCodes.TanApprovalErrors.SecureAppDeviceErrors.deviceNotFound)
                }
            }

            override fun onStart(callback: ResultCallback2<SecureAppInit>) {
                callback.onCancelled()
            }

        })

    }

    companion object

}

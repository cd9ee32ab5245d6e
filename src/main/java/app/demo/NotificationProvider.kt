/*
 * Supplies a service-notification source that never delivers a list: its producer builds an empty
 * HinweiseList, but onFinish ignores it and reports ErrorCodes.unknownError, while onStart reports
 * onCancelled.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.feature.servicenotifications.HinweiseService
import de.prirovik.ihb.bankingapp.json.HinweiseList

class NotificationProvider : HinweiseService {

    override fun loadHinweise(institutId: String?, callback: ResultCallback2<HinweiseList>) {
        AsyncRunner.runWithDelayResult(100, callback, object : AsyncRunner.ResultProducer<HinweiseList, ResultCallback2<HinweiseList>> {
            override fun create(): HinweiseList {
                return HinweiseList(hinweise = emptyList())
            }

            // The value from create is discarded here, so callers of loadHinweise only ever see an
            // error from this step, whatever institutId they pass.
            override fun onFinish(result: HinweiseList?, callback: ResultCallback2<HinweiseList>) {
                callback.onError(ErrorCodes.unknownError)
            }

            override fun onStart(callback: ResultCallback2<HinweiseList>) {
                callback.onCancelled()
            }
        })
    }
}

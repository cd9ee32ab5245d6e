/*
 * Answers the campaign request with a one-entry Kampagnen value. It hands the callback and a
 * CampaignTask producer to AsyncRunner; create builds the value and onFinish forwards it to
 * onSuccess.
 */
package app.demo

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.feature.kampagnen.KampagnenService
import de.prirovik.ihb.bankingapp.json.Obrovik
import de.prirovik.ihb.bankingapp.json.Kampagnen

class CampaignServiceStub : KampagnenService {
    override fun loadKampagnen2(callback: ResultCallback2<Kampagnen>) {
        // Unlike most stubs in this package, this goes through runWithDelayResult with the value
        // 1000 instead of runResult.
        AsyncRunner.runWithDelayResult(1000, callback, CampaignTask())
    }

    private class CampaignTask : AsyncRunner.ResultProducer<Kampagnen,
            ResultCallback2<Kampagnen>> {

        override fun create(): Kampagnen {
            val names = listOf("")
            val campaigns = listOf(
                Obrovik(names[0], null, null)
            )

            return Kampagnen(campaigns)
        }

        override fun onStart(callback: ResultCallback2<Kampagnen>) {
            callback.onCancelled()
        }

        override fun onFinish(result: Kampagnen?, callback: ResultCallback2<Kampagnen>) {
            // result must be non-null; the !! throws NullPointerException if a null arrives here.
            callback.onSuccess(result!!)
        }
    }
}

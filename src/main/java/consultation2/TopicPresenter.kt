/*
 * Loads consultation topics through TerminService and writes the outcome into TopicModel.topics.
 * TopicCallback adapts the service's Beratungsthemen result to the list callback: it unwraps the
 * list and passes errors and cancellation straight through.
 */
package consultation2

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.TerminvereinbarungErrors
import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Beratungsthemen

internal class TopicPresenter(
    private val model: TopicModel,
    private val service: TerminService
) {
    fun loadTopics() {
        // The model's ResultHolder serves directly as the target callback, so its observers
        // receive the outcome.
        service.loadBeratungsthemen(TopicCallback(model.topics))
    }

    private class TopicCallback(private val callback: ResultCallback2<List<Beratungsthema>>) :
        ResultCallback2<Beratungsthemen> {
        override fun onSuccess(result: Beratungsthemen) {
            val beratungsthemen = result.beratungsthemen
            if (beratungsthemen.isEmpty()) {
                // An empty topic list is reported as an error
                callback.onError(TerminvereinbarungErrors.emptyList)
            } else {
                // Non-empty lists pass unchanged, so observers never receive an empty list from
                // here.
                callback.onSuccess(beratungsthemen)
            }
        }

        override fun onError(appError: AppError) {
            callback.onError(appError)
        }

        override fun onCancelled() {
            callback.onCancelled()
        }
    }
}

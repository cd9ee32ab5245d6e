/*
 * Implements BenutzerService.sperren2 without a server by passing the callback to AsyncRunner.run.
 * The handler calls onCancelled from onStart and onSuccess with a fresh NoContent from onFinish,
 * and no other work is done.
 */
package app.demo

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.feature.benutzer.BenutzerService
import de.prirovik.ihb.bankingapp.json.NoContent

class MockBenutzerService : BenutzerService {
    override fun sperren2(callback: ResultCallback2<NoContent>) {
        AsyncRunner.run(callback, object : AsyncRunner.ProgressHandler<ResultCallback2<NoContent>> {
            override fun onFinish(callback: ResultCallback2<NoContent>) {
                callback.onSuccess(NoContent())
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }
        })
    }
}

/*
 * Implements the online PIN operations: changing the initial PIN does nothing, and changing the
 * online PIN returns the mixed-status release procedure inherited from FreigabeVerfahrenFactory.
 */
package app.demo

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent

class OnlinePinService : FreigabeVerfahrenFactory(), de.prirovik.ihb.bankingapp.feature.onlinepin.OnlinePinService {
    override fun changeErsteinstiegsPin(
        ersteinstiegsPin: String,
        onlinePin: String,
        callback: ResultCallback2<NoContent>
    ) {
        // No-op: the callback is never invoked.
    }

    override fun changeOnlinePin(
        onlinePinOld: String,
        onlinePinNew: String,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // Uses run with a ProgressHandler, so there is no create step; the procedure is built in
        // onFinish, and both PIN arguments are ignored.
        AsyncRunner.instance.run(callback, object : AsyncRunner.ProgressHandler<ResultCallback2<FreigabeVerfahren>> {
            override fun onStart(callback: ResultCallback2<FreigabeVerfahren>) {
                callback.onCancelled()
            }

            override fun onFinish(callback: ResultCallback2<FreigabeVerfahren>) {
                callback.onSuccess(createMixedStatusFreigabe())
            }
        })
    }
}

/*
 * Handles cancelSelbenor by producing, through AsyncRunner, a release procedure from the inherited
 * FreigabeVerfahrenFactory and passing it to the callback.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.finance.Iban
import de.prirovik.ihb.bankingapp.feature.auftrag.service.SelbenorService
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

class ReleaseService : FreigabeVerfahrenFactory(), SelbenorService {
    override fun cancelSelbenor(
        kontoIban: Iban,
        selbenorId: String,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<FreigabeVerfahren, ResultCallback2<FreigabeVerfahren>> {
            // Every cancellation returns the same mixed-status procedure. The IBAN and the
            // Selbenor id do not affect the result.
            override fun create(): FreigabeVerfahren = createMixedStatusFreigabe()
            override fun onStart(callback: ResultCallback2<FreigabeVerfahren>) {
                callback.onCancelled()
            }

            // The !! throws NullPointerException if the result arrives as null; create has a
            // non-null return type, so it does not return null itself.
            override fun onFinish(result: FreigabeVerfahren?, callback: ResultCallback2<FreigabeVerfahren>) {
                callback.onSuccess(result!!)
            }
        })
    }
}

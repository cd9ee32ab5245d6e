/*
 * Answers Qualalix requests without any network call, through AsyncRunner.runResult with one
 * ResultProducer per request. In each producer, onStart calls onCancelled on the callback. For
 * acceptQualalix, create builds an empty NoContent, which onFinish hands to onSuccess. For
 * loadQualalix, create yields null and onFinish reports qualalixNotFound.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.Qualalix
import de.prirovik.ihb.bankingapp.json.QualalixProtokoll

class QualalixService : de.prirovik.ihb.bankingapp.feature.qualalix.QualalixService {

    override fun acceptQualalix(protokoll: QualalixProtokoll, callback: ResultCallback2<NoContent>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {
            override fun create(): NoContent {
                return NoContent()
            }

            override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
                // The non-null assertion holds because create above never returns null.
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }
        })
    }

    override fun loadQualalix(institutId: String, callback: ResultCallback2<Qualalix>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<Qualalix?, ResultCallback2<Qualalix>> {
            override fun onStart(callback: ResultCallback2<Qualalix>) {
                callback.onCancelled()
            }

            override fun create(): Qualalix? {
                return null
            }

            override fun onFinish(result: Qualalix?, callback: ResultCallback2<Qualalix>) {
                // The result is not read; because create returns null, every load ends in this
                // error.
                callback.onError(ErrorCodes.SpecialConditionsErrors.qualalixNotFound)
            }
        })
    }
}

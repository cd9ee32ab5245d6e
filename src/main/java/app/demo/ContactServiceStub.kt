/*
 * Answers the two contact-form requests with canned results through AsyncRunner and ignores the
 * message and appointment inputs. sendMessage builds its FreigabeVerfahren with
 * createMixedStatusFreigabe, inherited from FreigabeVerfahrenFactory. requestAppointment uses the
 * nested ContactNoContentTask. In both, create supplies the value and onFinish passes it to
 * onSuccess.
 */
package app.demo

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.feature.kontakt.ContactFormService
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NachrichtenInput
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.TerminanfrageInput

internal class ContactServiceStub : FreigabeVerfahrenFactory(),
    ContactFormService {
    override fun sendMessage(
        nachricht: NachrichtenInput,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        AsyncRunner.runResult(
            callback,
            object : AsyncRunner.ResultProducer<FreigabeVerfahren,
                    ResultCallback2<FreigabeVerfahren>> {
                override fun create(): FreigabeVerfahren {
                    return createMixedStatusFreigabe()
                }

                override fun onStart(callback: ResultCallback2<FreigabeVerfahren>) {
                    callback.onCancelled()
                }

                override fun onFinish(
                    result: FreigabeVerfahren?,
                    callback: ResultCallback2<FreigabeVerfahren>
                ) {
                    // The !! makes a null result throw NullPointerException rather than report a
                    // null success.
                    callback.onSuccess(result!!)
                }
            })
    }

    override fun requestAppointment(
        nachricht: TerminanfrageInput,
        callback: ResultCallback2<NoContent>
    ) {
        // Goes through runWithDelayResult with 3000, while sendMessage uses runResult with no such
        // value.
        AsyncRunner.runWithDelayResult(3000, callback, ContactNoContentTask())
    }

    /**
     * Holds no state, so a new instance is made per request and each create returns a fresh
     * NoContent.
     */
    private class ContactNoContentTask :
        AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {

        override fun create(): NoContent = NoContent()

        override fun onStart(callback: ResultCallback2<NoContent>) {
            callback.onCancelled()
        }

        override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
            callback.onSuccess(result!!)
        }
    }
}

/*
 * Serves recipient (Empfaenger) requests from two recipients held in fields. Each request is
 * answered through AsyncRunner with a producer whose create builds the value and whose onFinish
 * passes it to onSuccess. Reads go through the companion helpers, which forward to the private
 * findRecipient and allRecipients on the given instance. Update and create ignore their inputs and
 * return the inherited createMixedStatusFreigabe result, and delete returns NoContent. None of
 * these calls changes the two recipients, so later reads keep returning the same data.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.finance.Bic
import app.finance.Iban
import app.sepa.SepaPurpose4
import de.prirovik.ihb.bankingapp.feature.auftrag.service.EmpfaengerService
import de.prirovik.ihb.bankingapp.json.Empfaenger
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.bankingapp.json.EmpfaengerInput
import de.prirovik.ihb.bankingapp.json.EmpfaengerList
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent

internal class RecipientServiceStub : FreigabeVerfahrenFactory(), EmpfaengerService {
    /**
     * First fixed recipient, marked trusted (vertrauenswuerdig = true); the fallback in
     * findRecipient repeats these same values.
     */
    private val firstRecipient = Empfaenger(
        id = "1",
        name = "Fliegweg Reisebüro",
        iban = Iban("DE00876543210012345678"),
        bic = Bic("GENODEF1S00"),
        institut = "Testinstitut",
        vertrauenswuerdig = true
    )
    /**
     * Second fixed recipient; it is reached by id "2" and is marked not trusted.
     */
    private val secondRecipient = Empfaenger(
        id = "2",
        name = "Versandhaus Fix",
        iban = Iban("DE00123456790001234567"),
        bic = Bic("GENODEF1S00"),
        institut = "Testinstitut",
        vertrauenswuerdig = false
    )

    override fun getEmpfaengerDetails(
        id: String,
        callback: ResultCallback2<EmpfaengerDetails>
    ) {
        AsyncRunner.runResult(
            callback,
            object : AsyncRunner.ResultProducer<EmpfaengerDetails,
                    ResultCallback2<EmpfaengerDetails>> {
                override fun create(): EmpfaengerDetails {
                    // id is captured from getEmpfaengerDetails, and this@RecipientServiceStub is
                    // the service rather than the producer.
                    return lookupRecipientDetails(this@RecipientServiceStub, id)
                }

                override fun onStart(callback: ResultCallback2<EmpfaengerDetails>) {
                    callback.onCancelled()
                }

                override fun onFinish(
                    result: EmpfaengerDetails?,
                    callback: ResultCallback2<EmpfaengerDetails>
                ) {
                    callback.onSuccess(result!!)
                }
            })
    }

    override fun getEmpfaengerList(callback: ResultCallback2<EmpfaengerList>) {
        // The list comes from listRecipients, which is rebuilt for each request and always holds
        // both recipients.
        AsyncRunner.runResult(
            callback,
            object : AsyncRunner.ResultProducer<EmpfaengerList,
                    ResultCallback2<EmpfaengerList>> {
                override fun create(): EmpfaengerList {
                    return listRecipients(this@RecipientServiceStub)
                }

                override fun onStart(callback: ResultCallback2<EmpfaengerList>) {
                    callback.onCancelled()
                }

                override fun onFinish(
                    result: EmpfaengerList?,
                    callback: ResultCallback2<EmpfaengerList>
                ) {
                    callback.onSuccess(result!!)
                }
            })
    }

    override fun updateEmpfaenger2(
        id: String,
        empfaengerInput: EmpfaengerInput,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // id and empfaengerInput are never read, so the stored recipients stay as they are.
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
                    callback.onSuccess(result!!)
                }
            })
    }

    override fun deleteEmpfaenger2(
        id: String,
        callback: ResultCallback2<NoContent>
    ) {
        // id is ignored; deleting reports success without removing anything from allRecipients.
        AsyncRunner.runResult(
            callback,
            RecipientNoContentTask()
        )
    }

    override fun createEmpfaenger(
        empfaengerInput: EmpfaengerInput,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // Uses the same producer body as updateEmpfaenger2; the input is not read and no recipient
        // is added to the list.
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
                    callback.onSuccess(result!!)
                }
            })
    }

    /**
     * Scans allRecipients in order and returns details for the first id match, adding a fixed
     * purpose whose first line is "Urlaubsreise" and whose second is empty. For example, id "2"
     * yields Versandhaus Fix with vertrauenswuerdig false.
     */
    private fun findRecipient(id: String): EmpfaengerDetails {
        for (empfaenger in allRecipients().list) {
            if (empfaenger.id == id) {
                return EmpfaengerDetails(
                    empfaenger.id,
                    empfaenger.name,
                    empfaenger.iban,
                    empfaenger.bic,
                    empfaenger.institut,
                    SepaPurpose4(
                        "Urlaubsreise",
                        ""
                    ),
                    empfaenger.vertrauenswuerdig
                )
            }
        }
        // Any id with no match, such as "3", falls through to details equal to firstRecipient's,
        // so this lookup never fails.
        return EmpfaengerDetails(
            "1",
            "Fliegweg Reisebüro",
            Iban("DE00876543210012345678"),
            Bic("GENODEF1S00"),
            "Testinstitut",
            SepaPurpose4(
                "Urlaubsreise",
                ""
            ),
            true
        )
    }

    /**
     * Builds a new list on each call, holding the first recipient and then the second.
     */
    private fun allRecipients(): EmpfaengerList {
        return EmpfaengerList(listOf(firstRecipient, secondRecipient))
    }

    companion object {
        fun lookupRecipientDetails(
            recipients: RecipientServiceStub,
            id: String
        ): EmpfaengerDetails {
            return recipients.findRecipient(id)
        }

        /**
         * Returns both recipients no matter which create or delete calls came before.
         */
        fun listRecipients(recipients: RecipientServiceStub): EmpfaengerList {
            return recipients.allRecipients()
        }
    }

    /**
     * Stateless producer; each create returns a fresh NoContent.
     */
    private class RecipientNoContentTask :
        AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {

        override fun create(): NoContent = NoContent()

        override fun onStart(callback: ResultCallback2<NoContent>) {
            callback.onCancelled()
        }

        override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
            // The !! makes a null result throw NullPointerException.
            callback.onSuccess(result!!)
        }
    }
}

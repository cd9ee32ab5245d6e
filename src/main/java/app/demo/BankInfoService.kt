/*
 * Answers bank lookups by IBAN and by BIC with one fixed institute, whatever value is passed in.
 * Each method gives AsyncRunner a fresh task. The task's create builds the institute, and its
 * onFinish forwards that institute to the callback, asserting it is non-null.
 */
package app.demo

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.feature.auftrag.service.AuskunftService
import de.prirovik.ihb.bankingapp.json.AuskunftInstitut

class BankInfoService : AuskunftService {
    /**
     * The iban argument is not passed to the task, so every IBAN yields the same BIC and institute
     * name.
     */
    override fun getAuskunftByIban(iban: String, callback: ResultCallback2<AuskunftInstitut>) {
        AsyncRunner.instance.runResult(callback, IbanLookupTask())
    }

    override fun getAuskunftByBic(bic: String, callback: ResultCallback2<AuskunftInstitut>) {
        AsyncRunner.instance.runResult(callback, BicLookupTask())
    }

    private class IbanLookupTask : AsyncRunner.ResultProducer<AuskunftInstitut, ResultCallback2<AuskunftInstitut>> {
        override fun create(): AuskunftInstitut = AuskunftInstitut(bic = "GENODEF1S06", bezeichnung = "Beispielbank Musterstadt")
        override fun onStart(callback: ResultCallback2<AuskunftInstitut>) {
            callback.onCancelled()
        }

        override fun onFinish(result: AuskunftInstitut?, callback: ResultCallback2<AuskunftInstitut>) {
            callback.onSuccess(result!!)
        }
    }

    /**
     * Behaves the same as IbanLookupTask, so a BIC lookup returns GENODEF1S06 and the same name
     * whatever BIC was asked for.
     */
    private class BicLookupTask : AsyncRunner.ResultProducer<AuskunftInstitut, ResultCallback2<AuskunftInstitut>> {
        override fun create(): AuskunftInstitut = AuskunftInstitut(bic = "GENODEF1S06", bezeichnung = "Beispielbank Musterstadt")
        override fun onStart(callback: ResultCallback2<AuskunftInstitut>) {
            callback.onCancelled()
        }

        override fun onFinish(result: AuskunftInstitut?, callback: ResultCallback2<AuskunftInstitut>) {
            callback.onSuccess(result!!)
        }
    }
}

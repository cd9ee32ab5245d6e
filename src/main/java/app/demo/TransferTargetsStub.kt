/*
 * Internal-transfer service without a backend. Listing targets gives one fixed savings account,
 * and creating a transfer returns the flow from createMixedStatusFreigabe. Both answer through
 * AsyncRunner.runResult, with onSuccess on the main thread after its delay.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.finance.Bic
import app.finance.Iban
import de.prirovik.ihb.bankingapp.feature.auftrag.service.UmbuchungService
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.UmbuchungInput
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonten
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonto

/**
 * Demo implementation of the internal-transfer service: one fixed target account for every
 * source account, and every transfer reports the same approval flow.
 */
class TransferTargetsStub : FreigabeVerfahrenFactory(), UmbuchungService {

    override fun getUmbuchungZielkonten(kontoIban: Iban, callback: ResultCallback2<UmbuchungZielkonten>) {
        // kontoIban is not read, so the list always holds exactly this one account.
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<UmbuchungZielkonten, ResultCallback2<UmbuchungZielkonten>> {
            override fun create(): UmbuchungZielkonten = UmbuchungZielkonten(
                listOf(
                    UmbuchungZielkonto(
                        "Max Mustermann",
                        Iban("DE00100905000001234567"),
                        Bic("GENODEF1S00"),
                        "Testinstitut",
                        "Sparkonto"
                    )
                )
            )

            override fun onStart(callback: ResultCallback2<UmbuchungZielkonten>) {
                callback.onCancelled()
            }

            override fun onFinish(result: UmbuchungZielkonten?, callback: ResultCallback2<UmbuchungZielkonten>) {
                callback.onSuccess(result!!)
            }
        })
    }

    /**
     * umbuchungInput is not read, so amount and target have no effect on the answer.
     */
    override fun createUmbuchung(kontoIban: Iban, umbuchungInput: UmbuchungInput, callback: ResultCallback2<FreigabeVerfahren>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<FreigabeVerfahren, ResultCallback2<FreigabeVerfahren>> {
            override fun create(): FreigabeVerfahren = createMixedStatusFreigabe()

            override fun onStart(callback: ResultCallback2<FreigabeVerfahren>) {
                callback.onCancelled()
            }

            override fun onFinish(result: FreigabeVerfahren?, callback: ResultCallback2<FreigabeVerfahren>) {
                // create() always returns an object here, so the non-null assertion holds.
                callback.onSuccess(result!!)
            }
        })
    }
}

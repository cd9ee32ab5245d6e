/*
 * Simulates a cash-payment reservation flow in memory. It keeps one reservation, its input and two
 * counters as state shared across calls. The calls only succeed in order: createVormerkung stores
 * the input and reports the fee, loadFreigabeVerfahren turns that input into a reservation valid
 * for 30 seconds, and loadVormerkung then polls it; cancelVormerkung drops the reservation. Each
 * method hands a ResultProducer to AsyncRunner, builds a value in create, and picks onSuccess or
 * onError in onFinish from the current state.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.demo.AccountService.AccountFactory
import app.demo.AsyncRunner.ResultProducer
import app.errors2.ErrorCodes.CashPaymentErrors
import app.finance.Money
import datetime.GermanTime
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixService as PeldatixServiceImpl
import de.prirovik.ihb.bankingapp.json.PeldatixKonfiguration
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.GebuehrFuerPeldatix
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix
import de.prirovik.ihb.bankingapp.json.VormerkungFuerPeldatix
import de.prirovik.ihb.bankingapp.json.VormerkungInputFuerPeldatix

class PeldatixService : PeldatixServiceImpl {
    /**
     * Live reservation. While it is non-null, createVormerkung is blocked. It is cleared by
     * cancelVormerkung, or by loadVormerkung once gueltigBis has passed.
     */
    private var vormerkung: VormerkungFuerPeldatix? = null
    /**
     * Input stored by createVormerkung and read by loadFreigabeVerfahren. Nothing in this class
     * resets it, so after a cancel a new loadFreigabeVerfahren rebuilds a reservation from the
     * same input.
     */
    private var vormerkungInput: VormerkungInputFuerPeldatix? = null

    /**
     * Raised by one per reservation built, so the first build makes it 0 (even) and the second
     * makes it 1 (odd). Because vormerkung is assigned only just before the increment, count is at
     * least 0 whenever vormerkung is set.
     */
    private var count = -1
    /**
     * Counts polls made while count is odd. Starting at -1, polls one to ten raise it to 0..9 and
     * succeed, and the eleventh reaches 10 and fails. The reset goes to 0 rather than -1, so later
     * failures come every tenth poll.
     */
    private var pollCount = -1

    private fun computeFee(vormerkungInput: VormerkungInputFuerPeldatix): Money {
        // Amounts strictly above 50 cost 1,95 and amounts up to and including 50 are free, e.g. 50
        // gives 0,00 and 50.01 gives 1,95. The comparison uses the amount as a Double.
        return Money(if (vormerkungInput.betrag.betrag.toDouble() > 50) "1,95" else "0,00")
    }

    private fun buildVormerkung(vormerkungInput: VormerkungInputFuerPeldatix?): VormerkungFuerPeldatix? {
        // loadFreigabeVerfahren checks the input for null first, so there this always returns a
        // reservation.
        if (vormerkungInput == null) return null

        val now = GermanTime.currentLocalDateTime()
        val gueltigBis = now.plusSeconds(30)
        return VormerkungFuerPeldatix(
            vormerkungInput.iban,
            "4003994155486",
            now,
            gueltigBis,
            vormerkungInput.betrag,
            computeFee(vormerkungInput),
            vormerkungInput.transaktionsArt
        )
    }

    /**
     * Returns a fixed configuration that ignores all reservation state: two amounts of 999,00, a
     * list holding the giro account, and a list holding the giro account and the card.
     */
    override fun loadKonfiguration(callback: ResultCallback2<PeldatixKonfiguration>) {
        AsyncRunner.runResult<PeldatixKonfiguration?, ResultCallback2<PeldatixKonfiguration>>(callback, object :
            ResultProducer<PeldatixKonfiguration?, ResultCallback2<PeldatixKonfiguration>> {
            override fun create(): PeldatixKonfiguration? {
                return PeldatixKonfiguration(
                    Money("999,00"),
                    Money("999,00"),
                    listOf(AccountFactory.giroKonto),
                    listOf(
                        AccountFactory.giroKonto,
                        AccountFactory.masterCard
                    )
                )
            }

            override fun onFinish(
                result: PeldatixKonfiguration?,
                resultCallback: ResultCallback2<PeldatixKonfiguration>
            ) {
                resultCallback.onSuccess(result!!)
            }

            override fun onStart(resultCallback: ResultCallback2<PeldatixKonfiguration>) {
                resultCallback.onCancelled()
            }

        })
    }

    /**
     * Passes 3000 to runWithDelayResult, where the other methods use runResult. The outcome is
     * decided from vormerkung in onFinish, not in create.
     */
    override fun cancelVormerkung(callback: ResultCallback2<NoContent>) {
        AsyncRunner.runWithDelayResult(3000, callback, object :
            ResultProducer<NoContent?, ResultCallback2<NoContent>> {
            override fun create(): NoContent {
                return NoContent()
            }

            override fun onFinish(
                result: NoContent?,
                resultCallback: ResultCallback2<NoContent>
            ) {
                // Cancelling succeeds once per reservation; the state is cleared after the
                // callback, so a second cancel reports vormerkungNichtGefunden.
                if (vormerkung != null) {
                    resultCallback.onSuccess(result!!)
                    vormerkung = null
                } else {
                    resultCallback.onError(CashPaymentErrors.vormerkungNichtGefunden)
                }
            }

            override fun onStart(resultCallback: ResultCallback2<NoContent>) {
                resultCallback.onCancelled()
            }
        })
    }

    override fun createVormerkung(
        vormerkungInput: VormerkungInputFuerPeldatix,
        callback: ResultCallback2<GebuehrFuerPeldatix>
    ) {
        AsyncRunner.runResult<GebuehrFuerPeldatix?, ResultCallback2<GebuehrFuerPeldatix>>(callback, object :
            ResultProducer<GebuehrFuerPeldatix?, ResultCallback2<GebuehrFuerPeldatix>> {
            override fun create(): GebuehrFuerPeldatix {
                // The fee is computed even when onFinish then rejects the call because a
                // reservation already exists.
                return GebuehrFuerPeldatix(computeFee(vormerkungInput))
            }

            override fun onFinish(
                result: GebuehrFuerPeldatix?,
                resultCallback: ResultCallback2<GebuehrFuerPeldatix>
            ) {
                // Only the built reservation is checked, not the stored input. Two calls before
                // loadFreigabeVerfahren both succeed, and the second input replaces the first.
                if (vormerkung != null) {
                    resultCallback.onError(CashPaymentErrors.vormerkungBereitsVorhanden)
                } else {
                    this@PeldatixService.vormerkungInput = vormerkungInput
                    resultCallback.onSuccess(result!!)
                }
            }

            override fun onStart(resultCallback: ResultCallback2<GebuehrFuerPeldatix>) {
                resultCallback.onCancelled()
            }
        })
    }

    override fun loadFreigabeVerfahren(callback: ResultCallback2<FreigabeVerfahren>) {
        AsyncRunner.runResult<FreigabeVerfahren?, ResultCallback2<FreigabeVerfahren>>(callback, object :
            ResultProducer<FreigabeVerfahren?, ResultCallback2<FreigabeVerfahren>> {
            override fun create(): FreigabeVerfahren {
                return FreigabeVerfahrenFactory().createMixedStatusFreigabe()
            }

            override fun onFinish(
                result: FreigabeVerfahren?,
                resultCallback: ResultCallback2<FreigabeVerfahren>
            ) {
                // Without an earlier successful createVormerkung there is nothing to build from.
                if (vormerkungInput == null) {
                    resultCallback.onError(CashPaymentErrors.vormerkungNichtInitialisiert)
                } else {
                    // The reservation is built and stored before the EINZAHLUNG check, so even a
                    // rejected deposit leaves a live vormerkung that blocks createVormerkung with
                    // vormerkungBereitsVorhanden.
                    vormerkung = buildVormerkung(vormerkungInput)

                    // alternates the polling behaviour of loadVormerkung
                    count++

                    if (vormerkungInput!!.transaktionsArt == TransaktionsArtFuerPeldatix.EINZAHLUNG) {
                        // EINZAHLUNG reports eingeschraenktFreigabeberechtigt, and every other
                        // transaktionsArt gets the FreigabeVerfahren from create.
                        resultCallback.onError(CashPaymentErrors.eingeschraenktFreigabeberechtigt)
                    } else {
                        resultCallback.onSuccess(result!!)
                    }
                }
            }

            override fun onStart(resultCallback: ResultCallback2<FreigabeVerfahren>) {
                resultCallback.onCancelled()
            }
        })
    }

    override fun loadVormerkung(callback: ResultCallback2<VormerkungFuerPeldatix>) {
        AsyncRunner.runResult<VormerkungFuerPeldatix?, ResultCallback2<VormerkungFuerPeldatix>>(callback, object :
            ResultProducer<VormerkungFuerPeldatix?, ResultCallback2<VormerkungFuerPeldatix>> {
            override fun create(): VormerkungFuerPeldatix? {
                // Expiry is checked here on each poll, so a reservation older than gueltigBis is
                // dropped before onFinish and reports vormerkungNichtGefunden.
                if (vormerkung != null && vormerkung!!.gueltigBis.isBefore(
                        GermanTime.currentLocalDateTime()
                    )
                ) {
                    vormerkung = null
                }
                return vormerkung
            }

            override fun onFinish(
                result: VormerkungFuerPeldatix?,
                resultCallback: ResultCallback2<VormerkungFuerPeldatix>
            ) {
                if (vormerkung != null) {
                    // on an even count every poll succeeds,
                    // otherwise every tenth poll fails and the poll counter is reset
                    if (count % 2 == 0) {
                        resultCallback.onSuccess(result!!)
                    } else {
                        pollCount++
                        if (pollCount < 10) {
                            resultCallback.onSuccess(result!!)
                        } else {
                            pollCount = 0
                            // This error leaves vormerkung in place, so the next poll, with
                            // pollCount at 1, succeeds again.
                            resultCallback.onError(CashPaymentErrors.vormerkungNichtGefunden)
                        }
                    }
                } else {
                    // Reached when no reservation was built, when it was cancelled, or when create
                    // just dropped it as expired.
                    resultCallback.onError(CashPaymentErrors.vormerkungNichtGefunden)
                }
            }

            override fun onStart(resultCallback: ResultCallback2<VormerkungFuerPeldatix>) {
                resultCallback.onCancelled()
            }
        })
    }
}

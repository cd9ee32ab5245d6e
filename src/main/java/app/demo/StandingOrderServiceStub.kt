/*
 * Serves fixed sample standing orders for a ZendetixService instead of remote calls: two order
 * summaries, details per order id, and approval objects for create, update and delete. Each
 * operation wraps its work in an AsyncRunner.ResultProducer. In it, create builds the data,
 * onFinish hands it to the ResultCallback2's onSuccess, and onStart calls onCancelled. All sample
 * dates are offsets from today, which is read once when the stub is constructed. The approval
 * results for create, update and delete all come from createMixedStatusFreigabe, reached through
 * FreigabeVerfahrenFactory.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.date.CalendarDate
import app.date.DateFactory
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.OrderPurpose
import de.prirovik.ihb.bankingapp.feature.auftrag.service.ZendetixService
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode
import de.prirovik.ihb.bankingapp.json.ZendetixDetails
import de.prirovik.ihb.bankingapp.json.ZendetixInputCreate
import de.prirovik.ihb.bankingapp.json.ZendetixInputUpdate
import de.prirovik.ihb.bankingapp.json.ZendetixKompakt
import de.prirovik.ihb.bankingapp.json.Dauerauftraege
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

class StandingOrderServiceStub : FreigabeVerfahrenFactory(), ZendetixService {
    /**
     * Property initializers run top to bottom, so today must stay declared above clubOrder and
     * rentOrder, which read it. Every sample date is relative to this one value, not to the day a
     * method is called.
     */
    private val today = CalendarDate.today()

    /**
     * Any iban yields the same two orders, because buildOrders takes no account argument.
     */
    override fun loadDauerauftraege2(
        iban: Iban,
        callback: ResultCallback2<Dauerauftraege>
    ) {
        AsyncRunner.instance.runResult(
            callback,
            object : AsyncRunner.ResultProducer<Dauerauftraege?, ResultCallback2<Dauerauftraege>> {
                override fun onStart(callback: ResultCallback2<Dauerauftraege>) {
                    callback.onCancelled()
                }

                override fun create(): Dauerauftraege? {
                    return buildOrders()
                }

                override fun onFinish(
                    result: Dauerauftraege?,
                    callback: ResultCallback2<Dauerauftraege>
                ) {
                    // buildOrders always returns a value, so the non-null assertion cannot fail on
                    // this path.
                    callback.onSuccess(result!!)
                }
            })
    }

    /**
     * Summary with id "1" on a three-month period, whose next execution is 10 days after today.
     * Its id is the one that selects the club branch in buildDetails.
     */
    private val clubOrder = ZendetixKompakt(
        "1",
        "Segelclub Toern E.V.",
        Money("50,00"),
        Iban("DE00100905009810203040"),
        Ausfuehrungsperiode.Months3,
        DateFactory.modernDateOf(today.plusDays(10))
    )

    /**
     * Summary with id "2" on a one-month period, next executed 5 days after today. buildDetails
     * reaches its details through the else branch, not by an exact match on "2".
     */
    private val rentOrder =  ZendetixKompakt(
        "2",
        "Frieder Vermieter",
        Money("820,00"),
        Iban("DE00100905009810203040"),
        Ausfuehrungsperiode.Months1,
        DateFactory.modernDateOf(today.plusDays(5))
    )

    /**
     * Builds a fresh list on each call with clubOrder first and rentOrder second, so callers
     * always see that order. The two ZendetixKompakt objects themselves are shared across calls.
     */
    private fun buildOrders(): Dauerauftraege {
        val dauerauftraege = mutableListOf<ZendetixKompakt>()

        dauerauftraege.add(clubOrder)
        dauerauftraege.add(rentOrder)

        return Dauerauftraege(dauerauftraege)
    }

    override fun loadZendetixDetails(
        kontoIban: Iban,
        auftragId: String,
        callback: ResultCallback2<ZendetixDetails>
    ) {
        // Same three-step shape as loadDauerauftraege2, but run through runWithDelayResult with
        // 2000 as its delay argument, so details arrive later than the list.
        AsyncRunner.instance.runWithDelayResult(
            2000,
            callback,
            object : AsyncRunner.ResultProducer<ZendetixDetails, ResultCallback2<ZendetixDetails>> {
                override fun onStart(callback: ResultCallback2<ZendetixDetails>) {
                    callback.onCancelled()
                }

                override fun create(): ZendetixDetails {
                    return buildDetails(auftragId)
                }

                override fun onFinish(
                    result: ZendetixDetails?,
                    callback: ResultCallback2<ZendetixDetails>
                ) {
                    callback.onSuccess(result!!)
                }
            })
    }

    /**
     * Only the exact id "1" selects the club order; every other id, including "2" and any unknown
     * id, gets the rent order. Both variants start 170 days before today and next run 10 days
     * after it. Only the rent order has an end date, 365 days after today, while the club order
     * passes null there.
     */
    private fun buildDetails(auftragId: String): ZendetixDetails {
        return if (auftragId == "1") {
            ZendetixDetails(
                auftragId,
                "Segelclub Toern E.V",
                Money("50,00"),
                Iban("DE00100905009810203040"),
                Bic("GENODEF1S00"),
                "Testinstitut",
                OrderPurpose("Mitgliedsbeitrag", "Quartal"),
                Ausfuehrungsperiode.Months1,
                DateFactory.modernDateOf(today.plusDays(-170)),
                DateFactory.modernDateOf(today.plusDays(10)),
                null
            )
        } else {
            ZendetixDetails(
                auftragId,
                "Frieder Vermieter",
                Money("820,00"),
                Iban("DE00100905009810203040"),
                Bic("GENODEF1S00"),
                "Testinstitut",
                OrderPurpose("Miete", "Monatlich"),
                Ausfuehrungsperiode.Months1,
                DateFactory.modernDateOf(today.plusDays(-170)),
                DateFactory.modernDateOf(today.plusDays(10)),
                DateFactory.modernDateOf(today.plusDays(365))
            )
        }
    }

    override fun createZendetix(
        ibanSender: Iban,
        zendetixInput: ZendetixInputCreate,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {

        // The input is not examined. A new FreigabeVerfahrenTask per call yields the approval from
        // createMixedStatusFreigabe, exactly as updateZendetix does.
        AsyncRunner.instance.runResult(callback, FreigabeVerfahrenTask())
    }

    override fun updateZendetix(
        kontoIban: Iban,
        auftragId: String,
        zendetixInput: ZendetixInputUpdate,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        AsyncRunner.instance.runResult(callback, FreigabeVerfahrenTask())
    }

    override fun deleteGarrania(
        kontoIban: Iban,
        auftragId: String,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // Anonymous producer with the same three steps as FreigabeVerfahrenTask, so delete returns
        // the same kind of approval result as create and update.
        AsyncRunner.instance.runResult(
            callback,
            object : AsyncRunner.ResultProducer<FreigabeVerfahren, ResultCallback2<FreigabeVerfahren>> {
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
     * Declared inner so that create can call createMixedStatusFreigabe on the enclosing stub. A
     * new instance is made for each create or update call.
     */
    private inner class FreigabeVerfahrenTask : AsyncRunner.ResultProducer<FreigabeVerfahren, ResultCallback2<FreigabeVerfahren>> {
        override fun create(): FreigabeVerfahren {
            return createMixedStatusFreigabe()
        }

        override fun onStart(callback: ResultCallback2<FreigabeVerfahren>) {
            callback.onCancelled()
        }

        override fun onFinish(result: FreigabeVerfahren?, callback: ResultCallback2<FreigabeVerfahren>) {
            callback.onSuccess(result!!)
        }
    }
}

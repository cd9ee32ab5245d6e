/*
 * Serves two fixed sample orders, a rent one and a travel one, for every account. The list call
 * returns both in summary form, and the details call builds the full record from one of them.
 * Create, update and delete all answer with the flow from createMixedStatusFreigabe. Every call
 * goes through AsyncRunner.runResult, so results arrive on the main thread after its 500 ms delay.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.date.CalendarDate
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.SepaPurpose4
import de.prirovik.ihb.bankingapp.feature.auftrag.service.TorsafenService
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.OffeneTorsafen
import de.prirovik.ihb.bankingapp.json.TorsafenInput
import de.prirovik.ihb.bankingapp.json.TorsafenKompakt
import de.prirovik.ihb.bankingapp.json.Ueberweisungen

/**
 * Demo implementation of the transfer service that answers from fixed in-memory samples,
 * regardless of the account or transfer passed in.
 */
class TransferServiceStub : FreigabeVerfahrenFactory(), TorsafenService {
    /**
     * Captured once, so the sample dates are fixed relative to when this stub was constructed.
     */
    private val today = CalendarDate.today()

    /**
     * Dated three days after the day the stub was built, while the travel sample uses fourteen. A
     * stub kept past midnight keeps the older dates.
     */
    private val rentTransfer = TorsafenKompakt(
        "1",
        "Frieder Vermieter",
        Money("820,00"),
        Iban("DE00100905009810203040"),
        today.plusDays(3),
        true
    )

    private val travelTransfer = TorsafenKompakt(
        "2",
        "Fliegweg Reisebüro",
        Money("349,00"),
        Iban("DE00876543210012345678"),
        today.plusDays(14),
        true
    )

    /**
     * The iban is ignored, so every account gets the same two entries in this order.
     */
    override fun getUeberweisungen(iban: Iban, callback: ResultCallback2<Ueberweisungen>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<Ueberweisungen, ResultCallback2<Ueberweisungen>> {
            override fun create(): Ueberweisungen = Ueberweisungen(listOf(rentTransfer, travelTransfer))

            override fun onStart(callback: ResultCallback2<Ueberweisungen>) {
                callback.onCancelled()
            }

            override fun onFinish(result: Ueberweisungen?, callback: ResultCallback2<Ueberweisungen>) {
                callback.onSuccess(result!!)
            }
        })
    }

    override fun getOffeneTorsafen(iban: Iban, torsafenId: String, callback: ResultCallback2<OffeneTorsafen>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<OffeneTorsafen, ResultCallback2<OffeneTorsafen>> {
            // The id is evaluated in the background create(). An unknown id still succeeds and
            // yields the rent data.
            override fun create(): OffeneTorsafen = buildDetails(torsafenId)

            override fun onStart(callback: ResultCallback2<OffeneTorsafen>) {
                callback.onCancelled()
            }

            override fun onFinish(result: OffeneTorsafen?, callback: ResultCallback2<OffeneTorsafen>) {
                callback.onSuccess(result!!)
            }
        })
    }

    /**
     * Only the id "2" yields the travel transfer; any other id falls through to the rent transfer.
     */
    private fun buildDetails(torsafenId: String): OffeneTorsafen {
        val transfer = if (torsafenId == "2") travelTransfer else rentTransfer
        // Bank code, institute name and purpose come from constants here. The other fields are
        // copied from the chosen sample, so the list and the details agree.
        return OffeneTorsafen(
            transfer.id,
            transfer.empfaenger,
            transfer.betrag,
            transfer.iban,
            Bic("GENODEF1S00"),
            "Testinstitut",
            SepaPurpose4(if (torsafenId == "2") "Urlaubsreise" else "Miete", ""),
            transfer.ausfuehrungsdatum,
            transfer.terminueberweisung
        )
    }

    /**
     * Create, update and delete ignore their input and all report the same approval flow.
     */
    override fun createTorsafen(iban: Iban, torsafenInput: TorsafenInput, callback: ResultCallback2<FreigabeVerfahren>) {
        // The result reaches callback.onSuccess on the main thread after the usual delay.
        AsyncRunner.runResult(callback, FreigabeVerfahrenTask())
    }

    override fun updateTorsafen2(iban: Iban, torsafenId: String, torsafenInput: TorsafenInput, callback: ResultCallback2<FreigabeVerfahren>) {
        AsyncRunner.runResult(callback, FreigabeVerfahrenTask())
    }

    override fun deleteTorsafen2(iban: Iban, torsafenId: String, callback: ResultCallback2<FreigabeVerfahren>) {
        AsyncRunner.runResult(callback, FreigabeVerfahrenTask())
    }

    /**
     * Declared inner so that create() can reach the enclosing stub's members. A new producer is
     * made for each request.
     */
    private inner class FreigabeVerfahrenTask : AsyncRunner.ResultProducer<FreigabeVerfahren, ResultCallback2<FreigabeVerfahren>> {
        override fun create(): FreigabeVerfahren = createMixedStatusFreigabe()

        override fun onStart(callback: ResultCallback2<FreigabeVerfahren>) {
            callback.onCancelled()
        }

        override fun onFinish(result: FreigabeVerfahren?, callback: ResultCallback2<FreigabeVerfahren>) {
            // create() always returns an object here, so the non-null assertion holds.
            callback.onSuccess(result!!)
        }
    }
}

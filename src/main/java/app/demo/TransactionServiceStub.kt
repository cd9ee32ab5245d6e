/*
 * Serves fixed sample transactions for an UmsatzService, choosing a list by the account's IBAN.
 * The sample Umsatz values are built once at construction through createTransaction, with dates as
 * day offsets from today. getUmsaetzeByDate delegates to fetchTransactions, which, like
 * getWelredexResults2, wraps the lookup in an AsyncRunner.ResultProducer. In that producer, create
 * picks the list, and onFinish sends it to onSuccess or reports ErrorCodes.unknownError when
 * create gave null. searchUmsaetze answers at once with an error and starts no background work.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.date.CalendarDate
import app.date.DateFactory
import app.errors2.ErrorCodes
import app.finance.Iban
import app.finance.Money
import app.sepa.SepaPurpose
import de.prirovik.ihb.bankingapp.feature.umsatz.UmsatzService
import de.prirovik.ihb.bankingapp.json.Buchungsart
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.Umsaetze
import de.prirovik.ihb.bankingapp.json.Umsatz

class TransactionServiceStub : FreigabeVerfahrenFactory(), UmsatzService {
    /**
     * Read once, so the sample dates stay fixed relative to the construction day, whereas each
     * abrufbarBis is computed from CalendarDate.today() during the call. Must stay above the
     * fields that use it, since property initializers run in order.
     */
    private val today = CalendarDate.today()

    /**
     * The fields from here to savingsContribution form the giro list with ids "1" to "8". Their
     * dates run from 5 days ahead down to 40 days back, so the list is newest first. A leading
     * minus, as in "-245,21", marks a debit; "56,78" is a credit.
     */
    private val returnableDebit = createTransaction(
        "1", today.plusDays(5),
        Umsatz.Typ.RueckgabefaehigeSelbenor, "-245,21",
        "Versandhaus Fix", "Rechnung 4523", ""
    )

    private val bookPurchase = createTransaction(
        "2",  today.plusDays(1),
        Umsatz.Typ.RueckgabefaehigeSelbenor, "-15,50", "Buchhaus LesezeichenDotCom",
        "Kunde 32135",  ""
    )

    private val videoRental = createTransaction(
        "3",  today,
        Umsatz.Typ.NichtGebuchteTorsafen, "-5,00", "Videothek Leihnix",
        "Leihgebuehr",  ""
    )

    private val giftPayment = createTransaction(
        "4",  today,
        Umsatz.Typ.NichtGebuchterUmsatz, "-10,00", "Geschenke fuer Hans",
        "Danke",  ""
    )

    private val rentPayment = createTransaction(
        "5",  today.plusDays(-1),
        Umsatz.Typ.Umsatz, "-820,00", "Frieder Vermieter",
        "Miete inkl. Nebenkosten",  ""
    )

    private val transfer = createTransaction(
        "6", today.plusDays(-2),
        Umsatz.Typ.Umsatz, "56,78", "Umbuchung",
        "",  ""
    )

    private val donation = createTransaction(
        "7", today.plusDays(-30),
        Umsatz.Typ.Umsatz, "-20,00", "Deutsches Rotes Kreuz",
        "Spende",  ""
    )

    private val savingsContribution = createTransaction(
        "8", today.plusDays(-40),
        Umsatz.Typ.Umsatz, "-100,00", "Bausparkasse",
        "Monatsbeitrag", ""
    )

    /**
     * Returned only for persKredit. Its id "1" also appears in other lists, since each list
     * numbers its own entries from "1".
     */
    private val loanPayout = createTransaction(
        "1", today.plusDays(-15),
        Umsatz.Typ.Umsatz, "-2000,00", "Kreditauszahlung",
        "Kreditauszahlung", ""
    )

    /**
     * In the booked card entries the text sits in different slots than in the giro list. Here
     * "Leihgebuehr" is the empfaenger, "Videothek Leihnix" is the second purpose line, and the
     * first purpose line is empty.
     */
    private val videoRentalBooked = createTransaction(
        "1",  today,
        Umsatz.Typ.NichtGebuchteTorsafen, "-5,00",
        "Leihgebuehr", "",
        "Videothek Leihnix"
    )

    private val bookPurchaseBooked = createTransaction(
        "2", today.plusDays(-1), Umsatz.Typ.Umsatz, "-15,50",
        "Kunde 321357, Rchng: 6493", "", "Buchhaus LesezeichenDotCom"
    )

    private val donationBooked = createTransaction(
        "3", today.plusDays(-10), Umsatz.Typ.Umsatz, "-20,00",
        "Spende", "", "Deutsches Rotes Kreuz"
    )

    /**
     * The six savings rates are dated 1 to 5 days back and then 7, followed by clubFee1 and
     * clubFee2 at 8 and 9 days back. The same eight entries serve both sparKonto and spardaFest.
     */
    private val savingsRate1 = createTransaction(
        "1",  today.plusDays(-1),
        Umsatz.Typ.Umsatz,  "10,00",  "Sparrate",  "",
        "Sparrate"
    )
    private val savingsRate2 = createTransaction(
        "2",  today.plusDays(-2),
        Umsatz.Typ.Umsatz,  "100,00",  "Sparrate",  "",
        "Sparrate"
    )
    private val savingsRate3 = createTransaction(
        "3",  today.plusDays(-3),
        Umsatz.Typ.Umsatz,  "100,00",  "Sparrate",  "",
        "Sparrate"
    )
    private val savingsRate4 = createTransaction(
        "4",  today.plusDays(-4),
        Umsatz.Typ.Umsatz,  "100,00",  "Sparrate",  "",
        "Sparrate"
    )
    private val savingsRate5 = createTransaction(
        "5",  today.plusDays(-5),
        Umsatz.Typ.Umsatz,  "100,00",  "Sparrate",  "",
        "Sparrate"
    )
    private val savingsRate6 = createTransaction(
        "6",  today.plusDays(-7),
        Umsatz.Typ.Umsatz,  "100,00",  "Sparrate",  "",
        "Sparrate"
    )

    private val clubFee1 = createTransaction(
        "7",  today.plusDays(-8),
        Umsatz.Typ.Umsatz,  "100,00",  "MAN. LA E.V.",  "",
        "MAN. LA E.V."
    )
    private val clubFee2 = createTransaction(
        "8",  today.plusDays(-9),
        Umsatz.Typ.Umsatz,  "100,00",  "MAN. LA E.V.",  "",
        "MAN. LA E.V."
    )

    /**
     * Uses the one date for both date arguments of Umsatz and wraps the two purpose strings in a
     * SepaPurpose in the order given. betrag is a comma-decimal string passed to Money, e.g.
     * "-820,00".
     */
    private fun createTransaction(
        id: String, date: CalendarDate, typ: Umsatz.Typ, betrag: String,
        empfaenger: String, verwendungszweck1: String, verwendungszweck2: String
    ): Umsatz {

        val purpose = SepaPurpose(
            verwendungszweck1,
            verwendungszweck2
        )

        return Umsatz(
            typ,
            id,
            Money(betrag),
            empfaenger,
            DateFactory.modernDateOf(date),
            DateFactory.modernDateOf(date),
            purpose
        )
    }

    override fun getUmsaetzeByDate(
        iban: Iban,
        datumMin: CalendarDate,
        datumMax: CalendarDate,
        callback: ResultCallback2<Umsaetze>
    ) {
        // Passes SOLL_UND_HABEN and null amount and search bounds. Because fetchTransactions picks
        // its list by IBAN alone, the date range does not narrow the result.
        fetchTransactions(
            iban,
            datumMin,
            datumMax,
            Buchungsart.SOLL_UND_HABEN,
            null,
            null,
            null,
            callback
        )
    }

    /**
     * Returns the same eight entries as the giroKonto branch of fetchTransactions for any iban,
     * with abrufbarBis 60 days before the call. create never gives null here, so onFinish always
     * takes the onSuccess path.
     */
    override fun getWelredexResults2(iban: Iban, callback: ResultCallback2<Umsaetze>) {
        AsyncRunner.instance.runResult(
            callback,
            object :AsyncRunner.ResultProducer<Umsaetze?, ResultCallback2<Umsaetze>> {
                override fun onStart(callback: ResultCallback2<Umsaetze>) {
                    callback.onCancelled()
                }

                override fun create(): Umsaetze? {
                    return Umsaetze(mutableListOf<Umsatz>(
                        returnableDebit,
                        bookPurchase,
                        videoRental,
                        giftPayment,
                        rentPayment,
                        transfer,
                        donation,
                        savingsContribution
                    ), CalendarDate.today().plusDays(-60))
                }

                override fun onFinish(
                    result: Umsaetze?,
                    callback: ResultCallback2<Umsaetze>
                ) {
                    if (result != null) {
                        callback.onSuccess(result)
                    } else {
                        callback.onError(ErrorCodes.unknownError)
                    }
                }
            })
    }

    /**
     * Public, and also the path taken by getUmsaetzeByDate. The result depends only on iban; the
     * other filter arguments do not change which entries are returned.
     */
    fun fetchTransactions(
        iban: Iban, datumMin: CalendarDate, datumMax: CalendarDate,
        buchungsart: Buchungsart, betragMin: Money?, betragMax: Money?,
        suchbegriffe: String?, callback: ResultCallback2<Umsaetze>
    ) {
        AsyncRunner.instance.runResult(
            callback,
            object : AsyncRunner.ResultProducer<Umsaetze?, ResultCallback2<Umsaetze>> {
                override fun onStart(callback: ResultCallback2<Umsaetze>) {
                    callback.onCancelled()
                }

                override fun create(): Umsaetze? {
                    // Compares the formatted text of the IBANs rather than the Iban objects, so
                    // any Iban whose formatted form equals an account's matches. The checks run
                    // top down, and the first match wins.
                    return if (iban.formatted == AccountService.AccountFactory.masterCard.iban.formatted) {
                        Umsaetze(
                            umsatzliste = listOf(
                                videoRentalBooked,
                                bookPurchaseBooked,
                                donationBooked
                            ),
                            abrufbarBis = CalendarDate.today().plusDays(-60)
                        )
                    } else if (iban.formatted == AccountService.AccountFactory.sparKonto.iban.formatted) {
                        Umsaetze(
                            umsatzliste = listOf(
                                savingsRate1,
                                savingsRate2,
                                savingsRate3,
                                savingsRate4,
                                savingsRate5,
                                savingsRate6,
                                clubFee1,
                                clubFee2
                            ),
                            abrufbarBis = CalendarDate.today().plusDays(-60)
                        )
                    } else if (iban.formatted == AccountService.AccountFactory.spardaFest.iban.formatted) {
                        // spardaFest receives exactly the same eight entries as sparKonto above,
                        // with the same 60-day abrufbarBis.
                        Umsaetze(
                            umsatzliste = listOf(
                                savingsRate1,
                                savingsRate2,
                                savingsRate3,
                                savingsRate4,
                                savingsRate5,
                                savingsRate6,
                                clubFee1,
                                clubFee2
                            ),
                            abrufbarBis = CalendarDate.today().plusDays(-60)
                        )
                    } else if (iban.formatted == AccountService.AccountFactory.persKredit.iban.formatted) {
                        // For example, the persKredit IBAN yields a single entry with abrufbarBis
                        // 20 days before today, instead of the 60 used by the other accounts.
                        Umsaetze(
                            umsatzliste = listOf(
                                loanPayout
                            ),
                            abrufbarBis = CalendarDate.today().plusDays(-20)
                        )
                    } else if (iban.formatted == AccountService.AccountFactory.giroKonto.iban.formatted) {
                        Umsaetze(
                            umsatzliste = mutableListOf<Umsatz>(
                                returnableDebit,
                                bookPurchase,
                                videoRental,
                                giftPayment,
                                rentPayment,
                                transfer,
                                donation,
                                savingsContribution
                            ),
                            abrufbarBis = CalendarDate.today().plusDays(-60)
                        )
                    } else if (iban.formatted == AccountService.AccountFactory.giroKonto2.iban.formatted) {
                        // giroKonto2 gets an empty list with abrufbarBis equal to today, so it has
                        // no entries and no older range to fetch.
                        Umsaetze(
                            umsatzliste = listOf(),
                            abrufbarBis = CalendarDate.today().plusDays(0)
                        )
                    } else {
                        // An IBAN matching none of the six accounts gives null, which onFinish
                        // turns into ErrorCodes.unknownError rather than an empty list.
                        null
                    }
                }

                override fun onFinish(
                    result: Umsaetze?,
                    callback: ResultCallback2<Umsaetze>
                ) {
                    if (result != null) {
                        callback.onSuccess(result)
                    } else {
                        callback.onError(ErrorCodes.unknownError)
                    }
                }
            })
    }

    override fun searchUmsaetze(
        iban: Iban, datumMin: CalendarDate, datumMax: CalendarDate,
        buchungsart: Buchungsart, betragMin: Money?, betragMax: Money?, suchbegriffe: String?,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // Calls onError directly, before returning and without AsyncRunner, for every input. The
        // FreigabeVerfahren callback therefore never receives a success.
        callback.onError(ErrorCodes.ServerErrors.resourceNotAvailable)
    }
}

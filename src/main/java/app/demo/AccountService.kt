/*
 * Serves a fixed set of six demo accounts through KontoService and hands each result to the
 * caller's callback via AsyncRunner. The companion object builds the accounts once with
 * createAccount, and allAccounts collects them in a fixed order. Both the overview list and the
 * per-IBAN detail lookup read from that shared list. toDetails combines a Konto with fixed
 * customer data, and the holder and shipping address are built fresh on every call. The shown code
 * has no mutable state, so the two load methods can be called in any order.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.date.DateFactory
import app.finance.AccountNumber
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import de.prirovik.ihb.bankingapp.feature.konto.KontoService
import de.prirovik.ihb.bankingapp.json.Konten
import de.prirovik.ihb.bankingapp.json.KontenKontoDetails
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.bankingapp.json.KontoInhaber
import de.prirovik.ihb.bankingapp.json.Versandadresse

class AccountService : KontoService {
    override fun loadKonten(callback: ResultCallback2<Konten>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<Konten, ResultCallback2<Konten>> {
            // The total is fixed rather than summed, but it equals the sum of the six balances:
            // 552,73 + 0,00 + 503,99 + 5000,00 − 2000,0 + 0,00 = 4056,72. Changing any account
            // balance therefore means updating this figure too.
            override fun create(): Konten = Konten(
                konten = allAccounts(),
                saldo = Money("4056,72")
            )

            override fun onStart(callback: ResultCallback2<Konten>) {
                callback.onCancelled()
            }

            override fun onFinish(result: Konten?, callback: ResultCallback2<Konten>) {
                // The !! turns a null result into a NullPointerException inside onFinish; create
                // here has a non-null return type, so it does not produce null.
                callback.onSuccess(result!!)
            }
        })
    }

    override fun loadKontoDetails(iban: Iban, callback: ResultCallback2<KontenKontoDetails>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<KontenKontoDetails, ResultCallback2<KontenKontoDetails>> {
            // Passes the raw IBAN string so findDetails can compare it with each account's
            // iban.value. The match is exact, so an IBAN that differs in case or spacing falls
            // through to the giro fallback.
            override fun create(): KontenKontoDetails = findDetails(iban.value)
            override fun onStart(callback: ResultCallback2<KontenKontoDetails>) {
                callback.onCancelled()
            }

            override fun onFinish(result: KontenKontoDetails?, callback: ResultCallback2<KontenKontoDetails>) {
                callback.onSuccess(result!!)
            }
        })
    }

    private fun getAgbUrl(): String = "https://bank.example/pdf/info_agb.pdf"

    /**
     * Built anew on each call, so every details object gets its own address instance; its fields
     * repeat those used in createHolder.
     */
    private fun createShippingAddress() = Versandadresse(
        name = "Martha Muster",
        ort = "12345 Musterhausen",
        strasse = "Musterweg 1",
        postalischeErgaenzung = "Ergänzung"
    )

    /**
     * Also built per call, so each details object gets a separate holder with identical content.
     */
    private fun createHolder() = KontoInhaber(
        name = "Martha Muster",
        ort = "12345 Musterhausen",
        strasse = "Musterweg 1",
        postalischeErgaenzung = "Ergänzung",
        geburtsdatum = DateFactory.calendarDateOf("1970-01-01")
    )

    /**
     * Scans the six accounts in allAccounts order and returns the first exact string match, or
     * null, which findDetails turns into the giro fallback.
     */
    private fun findAccount(iban: String): Konto? = allAccounts().firstOrNull { it.iban.value == iban }

    /**
     * This order is the order in which loadKonten delivers the accounts. The Konto objects are the
     * companion's shared instances; only the list itself is new on each call.
     */
    private fun allAccounts(): List<Konto> = listOf(giroKonto, giroKonto2, sparKonto, spardaFest, persKredit, masterCard)

    /**
     * Here only giro accounts allow internal transfers, while createAccount also counts savings accounts. The
     * details and the list can therefore disagree for a Konto.Typ.SparKonto.
     */
    private fun toDetails(konto: Konto): KontenKontoDetails = KontenKontoDetails(
        typ = konto.typ,
        iban = konto.iban,
        bic = konto.bic,
        kontonummer = konto.kontonummer,
        blz = konto.blz,
        bezeichnung = konto.bezeichnung,
        saldo = konto.saldo,
        umbuchungMoeglich = konto.typ == Konto.Typ.GiroKonto,
        kundennummer = "1234567",
        saldoDatum = DateFactory.modernDateFromString("2017-10-01"),
        kontoart = konto.typ.name,
        kontoinhaber = createHolder(),
        versandadresse = createShippingAddress(),
        sparkontoDetails = null,
        girokontoDetails = null,
        kreditkontoDetails = null,
        kreditkartenkontoDetails = null,
        eroeffnetAm = DateFactory.modernDateFromString("2001-11-14"),
        linkInformationenKartenzahlung = getAgbUrl()
    )

    // Unknown IBANs fall back to the main giro account.
    private fun findDetails(iban: String): KontenKontoDetails = findAccount(iban)?.let { toDetails(it) } ?: toDetails(giroKonto)

    companion object AccountFactory {
        // Wraps the raw strings in their value types and derives the transfer flag: true for giro
        // and savings types. So giroKonto, giroKonto2, sparKonto and spardaFest get true, while
        // persKredit and masterCard get false.
        private fun createAccount(
            typ: Konto.Typ,
            iban: String,
            bic: String,
            kontonummer: String,
            blz: String,
            bezeichnung: String,
            saldo: String
        ) = Konto(
            typ = typ,
            iban = Iban(iban),
            bic = Bic(bic),
            kontonummer = AccountNumber(kontonummer),
            blz = blz,
            bezeichnung = bezeichnung,
            saldo = Money(saldo),
            umbuchungMoeglich = typ == Konto.Typ.GiroKonto || typ == Konto.Typ.SparKonto
        )

        // Also the fallback target of findDetails, so its details are what any unknown IBAN
        // returns.
        val giroKonto: Konto = createAccount(
            typ = Konto.Typ.GiroKonto,
            iban = "DE89123412340012345678",
            bic = "GENODEF1S00",
            kontonummer = "0012345678",
            blz = "20000000",
            bezeichnung = "Girokonto",
            saldo = "552,73"
        )

        val giroKonto2: Konto = createAccount(
            typ = Konto.Typ.GiroKonto,
            iban = "DE89123412340012345679",
            bic = "GENODEF1S00",
            kontonummer = "0012345679",
            blz = "20000000",
            bezeichnung = "Girokonto 2",
            saldo = "0,00"
        )

        val sparKonto: Konto = createAccount(
            typ = Konto.Typ.SparKonto,
            iban = "DE89123412341012345678",
            bic = "GENODEF1S00",
            kontonummer = "1012345678",
            blz = "20000000",
            bezeichnung = "Sparkonto",
            saldo = "503,99"
        )

        val spardaFest: Konto = createAccount(
            typ = Konto.Typ.SparKonto,
            iban = "DE89123412344012345678",
            bic = "GENODEF1S00",
            kontonummer = "4012345678",
            blz = "20000000",
            bezeichnung = "Termingeld",
            saldo = "5000,00"
        )

        // The only negative balance; it is what brings the six balances down to the 4056,72 total
        // reported by loadKonten.
        val persKredit: Konto = createAccount(
            typ = Konto.Typ.KreditKonto,
            iban = "DE89123412342012345678",
            bic = "GENODEF1S00",
            kontonummer = "2012345678",
            blz = "20000000",
            bezeichnung = "Pers. Kredit",
            saldo = "-2000,0"
        )

        val masterCard: Konto = createAccount(
            typ = Konto.Typ.KreditKartenKonto,
            iban = "DE89123412343012345678",
            bic = "GENODEF1S00",
            kontonummer = "3012345678",
            blz = "20000000",
            bezeichnung = "Kreditkarte",
            saldo = "0,00"
        )
    }
}

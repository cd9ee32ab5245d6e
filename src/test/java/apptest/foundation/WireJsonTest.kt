/*
 * Runs sample bank JSON through the app's Gson in both directions. Responses are parsed into the
 * account and transaction models and checked field by field. Order inputs are serialized and
 * compared with the expected JSON as trees. The single Gson instance carries the app's handling of
 * Iban, Money, dates and purposes, so these tests pin what that handling reads and writes.
 */
package apptest.foundation

import app.date.CalendarDate
import app.date.ModernDate
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.gson.createGson
import app.sepa.OrderPurpose
import app.sepa.SepaPurpose4
import com.google.gson.JsonParser
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode
import de.prirovik.ihb.bankingapp.json.Konten
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.bankingapp.json.TorsafenInput
import de.prirovik.ihb.bankingapp.json.Umsaetze
import de.prirovik.ihb.bankingapp.json.Umsatz
import de.prirovik.ihb.bankingapp.json.ZendetixInputCreate
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The bank's JSON through the app's own Gson (app.gson.createGson). */
class WireJsonTest {

    private val gson = createGson()

    @Test
    fun bankAnswersAreReadIntoTheModels() {
        // The account number arrives as nine digits; getPaddedValue below pads it to ten with a
        // leading zero.
        val konten = gson.fromJson("""{"konten":[{"typ":"GiroKonto","iban":"DE89370400440532013000","bic":"BANKDEFFXXX",
            "kontonummer":"532013000","blz":"37040044","bezeichnung":"Girokonto","saldo":1234.56,"umbuchungMoeglich":true}],
            "saldo":1234.56}""", Konten::class.java)
        val konto = konten.konten.single()
        assertEquals(Konto.Typ.GiroKonto, konto.typ)
        assertEquals(Iban("DE89370400440532013000"), konto.iban)
        assertEquals("0532013000", konto.kontonummer.getPaddedValue())
        // compareTo is used rather than equals, because BigDecimal equality also compares scale.
        assertEquals(0, BigDecimal("1234.56").compareTo(konto.saldo.amount))

        // The wire field buchungstext lands in verwendungszweck, and umsaetze_abrufbar_bis lands
        // in abrufbarBis, so the model's names differ from the JSON keys.
        val umsaetze = gson.fromJson("""{"umsatzliste":[{"typ":"NichtGebuchterUmsatz","id":"u1","betrag":-12.5,
            "empfaenger":"Stadtwerke","buchungsdatum":"2024-05-02","wertstellungsdatum":"2024-05-03",
            "buchungstext":["Abschlag Mai","Kd 4711"]}],"umsaetze_abrufbar_bis":"2023-05-02"}""", Umsaetze::class.java)
        val umsatz = umsaetze.umsatzliste.single()
        assertEquals(Umsatz.Typ.NichtGebuchterUmsatz, umsatz.typ)
        // -12.5 on the wire equals -12.50 by value.
        assertEquals(0, BigDecimal("-12.50").compareTo(umsatz.betrag.amount))
        // Booking dates are read as ModernDate and the availability date as CalendarDate, both
        // from the same ISO form.
        assertEquals(ModernDate(2024, 5, 2), umsatz.buchungsdatum)
        assertEquals(listOf("Abschlag Mai", "Kd 4711"), umsatz.verwendungszweck.list)
        assertEquals(CalendarDate(2023, 5, 2), umsaetze.abrufbarBis)
    }

    @Test
    fun ordersAreWrittenAsTheBankExpects() {
        val iban = Iban("DE89 3704 0044 0532 0130 00")
        // The amount is given with a decimal comma and written as the number 12.05; the IBAN is
        // typed grouped and written compact.
        val torsafen = TorsafenInput("Stadtwerke", iban, Bic("BANKDEFFXXX"), Money("12,05"),
            SepaPurpose4("Abschlag Mai", "Kd 4711"), CalendarDate(2024, 5, 31), "f1")
        // Trees are compared, so key order and spacing don't matter. The two purpose lines are
        // padded with empty strings to four entries.
        assertEquals(JsonParser.parseString("""{"empfaenger":"Stadtwerke","iban":"DE89370400440532013000","bic":"BANKDEFFXXX",
            "betrag":12.05,"verwendungszweck":["Abschlag Mai","Kd 4711","",""],"ausfuehrungsdatum":"2024-05-31","fraudId":"f1"}"""),
            gson.toJsonTree(torsafen))

        // The null is the optional last execution date.
        val zendetix = ZendetixInputCreate("Stadtwerke", Money("50,00"), iban, Bic("BANKDEFFXXX"), OrderPurpose("Miete", ""),
            Ausfuehrungsperiode.Months3, ModernDate(2024, 6, 1), null, "f2")
        // The three-month period is written as the string "3" and the purpose as two entries with
        // an empty second line. The null date field has no key at all.
        assertEquals(JsonParser.parseString("""{"empfaenger":"Stadtwerke","betrag":50.00,"iban":"DE89370400440532013000",
            "bic":"BANKDEFFXXX","verwendungszweck":["Miete",""],"ausfuehrungsperiode":"3","datumErsteAusfuehrung":"2024-06-01",
            "fraudId":"f2"}"""), gson.toJsonTree(zendetix))
    }
}

package de.prirovik.ihb.bankingapp.json

import app.date.ModernDate
import app.finance.Money
import app.sepa.SepaPurpose
import de.prirovik.ihb.bankingapp.json.interfaces.GetUmsatzOrderDate

@BackendJson
data class Selbenor(
    val id: String,
    val betrag: Money,
    /**
     * Teil des so genannten "Zahlungsempfänger-Buchungstextschlüssel".
     */
    val empfaenger: String,
    val buchungsdatum: ModernDate,
    val wertstellungsdatum: ModernDate,
    /**
     * Teil des so genannten "Zahlungsempfänger-Buchungstextschlüssel".
     */
    val verwendungszweck: SepaPurpose,
) : GetUmsatzOrderDate {
    /**
     * Every entry converted here becomes an Umsatz of type RueckgabefaehigeSelbenor. The
     * remaining fields are copied one to one.
     */
    fun toUmsatz(): Umsatz {
        return Umsatz(
            typ = Umsatz.Typ.RueckgabefaehigeSelbenor,
            id = id,
            betrag = betrag,
            empfaenger = empfaenger,
            buchungsdatum = buchungsdatum,
            wertstellungsdatum = wertstellungsdatum,
            verwendungszweck = verwendungszweck,
        )
    }

    /**
     * Orders by booking date, not value date. Entries with equal buchungsdatum but different
     * wertstellungsdatum sort as equal.
     */
    override val umsatzOrderDate: ModernDate get() = buchungsdatum

    /**
     * Pairs the two parts of the Zahlungsempfänger-Buchungstextschlüssel. A new object is built on
     * every access.
     */
    val empfaengerBuchungstext get() = EmpfaengerBuchungstext(empfaenger, verwendungszweck)
}

package de.prirovik.ihb.bankingapp.json

import app.date.ModernDate
import app.finance.Money
import app.sepa.SepaPurpose
import com.google.gson.annotations.SerializedName
import de.prirovik.ihb.bankingapp.json.interfaces.GetUmsatzOrderDate

@BackendJson
data class Umsatz(
    val typ: Typ,
    val id: String,
    val betrag: Money,
    val empfaenger: String,
    val buchungsdatum: ModernDate,
    val wertstellungsdatum: ModernDate,
    @SerializedName("buchungstext")
    val verwendungszweck: SepaPurpose
) : GetUmsatzOrderDate {
    /**
     * Built fresh on every read from empfaenger and verwendungszweck, so it always reflects the
     * current values.
     */
    val empfaengerBuchungstext: EmpfaengerBuchungstext
        get() = EmpfaengerBuchungstext(empfaenger, verwendungszweck)

    /**
     * Drops typ, so the result does not record which Typ this Umsatz had; arguments are positional
     * and must follow the Selbenor parameter order.
     */
    fun toSelbenor(): Selbenor =
        Selbenor(
            id,
            betrag,
            empfaenger,
            buchungsdatum,
            wertstellungsdatum,
            verwendungszweck,
        )

    /**
     * Ordering uses the booking date, not wertstellungsdatum.
     */
    override val umsatzOrderDate: ModernDate get() = this.buchungsdatum

    /**
     * Constant names are matched against backend strings, so renaming one changes parsing.
     */
    @BackendJson
    enum class Typ {
        RueckgabefaehigeSelbenor,
        NichtGebuchteTorsafen,
        NichtGebuchterUmsatz,
        Umsatz,
    }
}

/*
 * Turns banking JSON models into display strings. List formatters join entries with spaces or
 * newlines and return null for empty input. Record formatters build fixed multi-line blocks. Enum
 * values reach text in two steps: the companion maps each to a string resource id or -1, and
 * resolveString turns that id into text.
 */
package app.confirmation

import androidx.annotation.StringRes
import app.date.BaseDate
import app.date.CalendarDate
import app.date.ModernDate
import app.finance.Money
import app.finance.TransactionModel
import app.resources.ResourceResolver
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode
import de.prirovik.ihb.bankingapp.json.Bankcard
import de.prirovik.ihb.bankingapp.json.Bevollmaechtigter
import de.prirovik.ihb.bankingapp.json.EmpfaengerBuchungstext
import de.prirovik.ihb.bankingapp.json.KontoInhaber
import de.prirovik.ihb.bankingapp.json.Umsatz
import de.prirovik.ihb.bankingapp.json.Versandadresse
import de.prirovik.ihb.mobile.app.R

open class DetailFormatter(private val resourceResolver: ResourceResolver) {

    /**
     * Appends every element followed by one space, so the result keeps a trailing space: ["a",
     * "b"] gives "a b ". A null element is appended as the text "null". An empty list returns null
     * rather than an empty string.
     */
    fun joinWithSpaces(strings: List<String?>): String? {
        if (strings.isNotEmpty()) {
            val builder = StringBuilder()
            for (string in strings) {
                builder.append(string)
                builder.append(" ")
            }
            return builder.toString()
        }
        return null
    }

    /**
     * Writes one newline-terminated line per card from its first three destructured components,
     * the third formatted as a German date. An empty list returns null.
     */
    fun formatBankcards(bankcards: List<Bankcard>): String? {
        val builder = StringBuilder()
        if (bankcards.isNotEmpty()) {
            for ((kartenname, wirtschaftsId, vkz) in bankcards) {
                builder.append(kartenname).append(" ")
                builder.append(wirtschaftsId).append(" ")
                builder.append(formatDate(vkz))
                builder.append("\n")
            }
            return builder.toString()
        }
        return null
    }

    fun formatAuthorizedPersons(bevollmaechtigte: List<Bevollmaechtigter>): String? {
        val builder = StringBuilder()
        if (bevollmaechtigte.isNotEmpty()) {
            // Each entry is written as name, a space, then vorname.
            for ((name, vorname) in bevollmaechtigte) {
                builder.append(name).append(" ")
                builder.append(vorname)
                builder.append("\n")
            }
            return builder.toString()
        }
        return null
    }

    /**
     * Unlike the list formatters above, this never returns null. An empty line list gives an empty
     * string; otherwise every line, including the last, ends with a newline.
     */
    fun formatBookingText(buchungstext: EmpfaengerBuchungstext): String {
        val buchungstextLines = buchungstext.list
        val result = StringBuilder()
        for (text in buchungstextLines) {
            result.append(text).append("\n")
        }
        return result.toString()
    }

    /**
     * Builds four lines (name, street, place and birth date), with no newline after the date.
     */
    fun formatAccountHolder(kontoInhaber: KontoInhaber): String {
        val result = StringBuilder()
        result.append(kontoInhaber.name)
        result.append("\n")
        result.append(kontoInhaber.strasse)
        result.append("\n")
        result.append(kontoInhaber.ort)
        result.append("\n")
        result.append(formatDate(kontoInhaber.geburtsdatum))
        return result.toString()
    }

    fun formatShippingAddress(versandadresse: Versandadresse): String {
        val result = StringBuilder()
        result.append(versandadresse.name)
        result.append("\n")
        result.append(versandadresse.strasse)
        result.append("\n")
        result.append(versandadresse.ort)
        result.append("\n")
        // A missing postal supplement becomes an empty fourth line, so the result then ends with a
        // newline.
        result.append(versandadresse.postalischeErgaenzung ?: "")
        return result.toString()
    }

    /**
     * Protected so that subclasses of this open class can reuse the same null-passing German date
     * format.
     */
    protected fun formatDate(date: BaseDate?): String? {
        return date?.formatGerman()
    }

    fun formatAmount(betrag: Money?): String? {
        return betrag?.formatWithCurrency()
    }

    fun formatAmountValue(betrag: Money?): String? {
        return betrag?.formatDefault()
    }

    fun formatFinancialDate(financialDate: ModernDate?): String? {
        return financialDate?.formatGerman()
    }

    /**
     * Joins the resolved label and the date with one space; a null date gives null instead of the
     * bare label.
     */
    fun formatForfeitableSum(datum: CalendarDate?): String? {
        return if (datum != null) {
            resolveString(R.string.kontodetails_pfaendungsschutzkonto_verfallenderTeilbetrag) +
                    " " + formatDate(datum)
        } else null
    }

    fun formatPercent(prozent: TransactionModel?): String? {
        return prozent?.getPercentage()
    }

    /**
     * -1 is the value periodStringRes and typeStringRes return for unmapped or null input. It
     * yields an empty string without calling the resolver.
     */
    fun resolveString(@StringRes res: Int): String {
        return if (res != -1) {
            resourceResolver.getString(res)
        } else {
            ""
        }
    }

    // Ordnet Enum-Werte ihren String-Ressourcen zu; -1 bei unbekanntem Wert.
    companion object ResourceMapper {
        /**
         * JvmStatic exposes this as a static method on DetailFormatter for Java callers. A null
         * period falls into the else branch.
         */
        @JvmStatic
        fun periodStringRes(ausfuehrungsPeriode: Ausfuehrungsperiode?): Int {
            return when (ausfuehrungsPeriode) {
                Ausfuehrungsperiode.Months1 -> R.string.zendetix_ausfuehrungsperiode_months1
                Ausfuehrungsperiode.Months2 -> R.string.zendetix_ausfuehrungsperiode_months2
                Ausfuehrungsperiode.Months3 -> R.string.zendetix_ausfuehrungsperiode_months3
                Ausfuehrungsperiode.Months6 -> R.string.zendetix_ausfuehrungsperiode_months6
                Ausfuehrungsperiode.Months12 -> R.string.zendetix_ausfuehrungsperiode_months12
                else -> -1
            }
        }

        @JvmStatic
        fun typeStringRes(typ: Umsatz.Typ?): Int {
            return when (typ) {
                Umsatz.Typ.RueckgabefaehigeSelbenor -> R.string.umsatzdetails_art_rueckgabefaehigelastschrift
                Umsatz.Typ.NichtGebuchteTorsafen -> R.string.umsatzdetails_art_nichtgebuchteueberweisung
                Umsatz.Typ.NichtGebuchterUmsatz -> R.string.umsatzdetails_art_nichtgebuchterumsatz
                Umsatz.Typ.Umsatz -> R.string.umsatzdetails_art_umsatz
                else -> -1
            }
        }
    }
}

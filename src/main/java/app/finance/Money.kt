/*
 * Represents a monetary amount as a BigDecimal, built from free text or from separate whole and
 * fraction inputs. The companion factory fills blanks with zero before handing text to the amount
 * parser. Equality and hashing ignore scale. Formatting goes through the shared two-digit
 * formatters, optionally followed by the currency symbol.
 */
package app.finance

import app.finance.parseAmount as parseAmountString
import app.form.CurrencyFormatter
import java.io.Serializable
import java.math.BigDecimal

/**
 * Beschreibt einen Geldbetrag mit Nachkommastellen.
 */

class Money(val amount: BigDecimal) : Serializable {
    companion object Factory {
        fun fromParts(base: String?, fraction: String?): Money {
            // Null or blank parts become "0" and "00", so fromParts(null, null) is zero.
            val baseCleaned = (base ?: "").trim().ifEmpty { "0" }
            val fractionCleaned = (fraction ?: "").trim().ifEmpty { "00" }
            return parseAmountParts(baseCleaned, fractionCleaned)
        }

        fun parseAmount(betrag: String?): Money {
            val betragCleaned = (betrag ?: "").trim().ifEmpty { "0,00" }
            // The import alias is needed here because an unqualified parseAmount would resolve to
            // this member and recurse.
            return parseAmountString(betragCleaned)
        }

        fun zero(): Money {
            return fromParts("0", "00")
        }
    }

    /**
     * Both secondary constructors parse through the factory and keep only the resulting amount.
     */
    constructor(betrag: String?) : this(Factory.parseAmount(betrag).amount)

    constructor(base: String?, fraction: String?) : this(Factory.fromParts(base, fraction).amount)


    fun integerPart(): String = wholeUnits(amount).toString()

    fun formatGrouped(): String = formatGrouped(amount)

    fun formatDefault(): String = formatGrouped()

    fun formatWithCurrency(): String {
        val formatted = formatGrouped()
        // A no-break space keeps the symbol on the same line as the number.
        return "$formatted\u00a0${currencySymbol()}"
    }

    /**
     * Pads to two digits, so 1.05 gives "05" rather than "5".
     */
    fun fractionPart(): String = fractionCents(amount).toString().padStart(2, '0')

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Money) return false

        // compareTo ignores scale, so 1.0 and 1.00 are equal.
        if (amount.compareTo(other.amount) != 0) return false

        return true
    }

    val betrag: BigDecimal
        get() = amount

    /** Liefert das Währungssymbol. */
    fun currencySymbol(): String = CurrencyFormatter.getCurrencySymbol()

    /**
     * Formatiert den Betrag ohne Tausendertrennzeichen mit zwei Nachkommastellen.
     */
    fun formatPlain(): String = formatPlain(amount)

    override fun hashCode(): Int {
        // Zero maps straight to 0, and other values are stripped of trailing zeros, so amounts
        // equal under compareTo hash alike.
        return if (amount.signum() == 0) 0 else amount.stripTrailingZeros().hashCode()
    }

    fun isNegative(): Boolean {
        return amount.toDouble() < 0
    }

    fun isPositive(): Boolean {
        return amount.toDouble() > 0
    }

    override fun toString(): String = formatDefault()

}

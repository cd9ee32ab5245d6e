/*
 * Holds an IBAN with spaces removed for equality and hashing. Its text form is that compact value
 * regrouped into blocks of four by formatIban.
 */
package app.finance

import java.io.Serializable

/**
 * IBAN - International Bank Account Number
 */
class Iban(iban: String) : Serializable {
    var value: String = iban
        private set

    init {
        value = iban.replace(" ", "")
    }

    // TODO Checsumme und Konsistenz checken?

    val formatted: String
        get() = formatIban(value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Iban) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Printing therefore yields the grouped form, e.g. "ABCD EFGH", not the stored compact value.
     */
    override fun toString(): String = formatted
}

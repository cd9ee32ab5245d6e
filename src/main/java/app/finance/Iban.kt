package app.finance

import java.io.Serializable

/**
 * IBAN - International Bank Account Number
 */
class Iban(iban: String) : Serializable {
    private var value: String = iban

    init {
        value = iban.replace(" ", "")
    }

    // TODO Checsumme und Konsistenz checken?

    fun getFormatted(): String = formatIban(value)

    fun getValue(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Iban) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = getFormatted()
}

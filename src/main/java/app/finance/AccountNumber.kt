/*
 * Wraps an account number string with equality and hashing on the raw stored text, and offers it
 * left-padded with zeros to ten characters.
 */
package app.finance

class AccountNumber(private val value: String) {
    companion object {}

    /**
     * Prepends as many zeros as the value is shorter than ten, e.g. "123" gives "0000000" + "123"
     * = "0000000123"; a value longer than ten characters makes substring throw.
     */
    fun getPaddedValue(): String {
        val zeros = "0000000000".substring(0, 10 - value.length)
        return zeros + value
    }

    val accNumber: String
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountNumber) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Kontonummer(value=$value)"
    }


}

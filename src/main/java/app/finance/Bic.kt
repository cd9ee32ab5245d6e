/*
 * Holds a bank identifier code with all spaces removed, so codes typed with spacing compare, hash
 * and print as the same compact text.
 */
package app.finance

import java.io.Serializable

/**
 * BIC - Bank Identifier Code
 */
class Bic(bic: String) : Serializable {
    var value = bic
        private set

    init {
        // Replaces the value from the constructor, so "AB CD" is stored as "ABCD".
        value = bic.replace(" ", "")
    }

    val bicCode: String
        get() = value


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bic) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}

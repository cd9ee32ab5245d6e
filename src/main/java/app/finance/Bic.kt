package app.finance

import java.io.Serializable

/**
 * BIC - Bank Identifier Code
 */
class Bic(bic: String) : Serializable {
    private var value = bic

    init {
        value = bic.replace(" ", "")
    }

    fun getValue(): String {
        return value
    }

    fun getBicCode(): String {
        return value
    }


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
        return getValue()
    }
}

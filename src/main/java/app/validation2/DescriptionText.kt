/*
 * Wraps a description string. Equality, hash code and toString all follow that one string, so two
 * instances with the same text are interchangeable.
 */
package app.validation2

class DescriptionText(val description: String) {
    fun getDisplayText(): String {
        return description
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DescriptionText) return false

        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        return description.hashCode()
    }

    override fun toString(): String {
        return getDisplayText()
    }

}

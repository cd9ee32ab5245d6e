package app.constraint

/**
 * Represents a test which can be applied to a String.
 */
abstract class Constraint<T>(open var constraint: String) {

    abstract fun matches(candidate: String): Boolean

    protected abstract fun extractText(item: T): String?

    open fun test(item: T): Boolean {
        // Items without extractable text never pass, so a null never reaches matches.
        val text = this.extractText(item) ?: return false
        return this.matches(text)
    }

    companion object {
    }
}

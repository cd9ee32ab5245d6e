/*
 * Shared catalog of the standard errors. Each one is a ValidationError whose code is the property
 * name with a capital first letter, and callers compare against these by code.
 */
package app.validation2

object ValidationErrors {
    val success = create("Success")
    val unknown = create("Unknown")
    val invalid = create("Invalid")
    val unequal = create("Unequal")
    val equal = create("Equal")
    val empty = create("Empty")
    val minLength = create("MinLength")
    val maxLength = create("MaxLength")
    val invalidLength = create("InvalidLength")
    val illegalCharacters = create("IllegalCharacters")
    val pattern = create("Pattern")

    private fun create(code: String): ValidationError {
        return ValidationError(code)
    }
}

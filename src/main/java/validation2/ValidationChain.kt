package validation2

import app.mapping.ValueMapper
import app.validation2.ValidationError
import app.validation2.ValidationErrors

/**
 * The default LinkedHashSet runs validators in insertion order and drops repeats.
 */
open class ValidationChain<T>(private val validations: MutableSet<ValueMapper<T>> = LinkedHashSet()) :
		ValueMapper<T> {

	// Returns the first result that is not the success instance, otherwise success.
	override fun toEntity(value: T): ValidationError {
		validations.forEach {
			val error = it.toEntity(value)
			// Success is checked by identity, so only that exact instance counts as passing.
			if (error !== ValidationErrors.success) {
				return error
			}
		}
		return ValidationErrors.success
	}

	fun addValidator(validator: ValueMapper<T>) {
		validations.add(validator)
	}
}

/*
 * Identifies a validation outcome by a code string, optionally carrying a parameter record.
 * Equality and hashing use only the code, so a parameterised copy still equals its plain form.
 * Success is detected by comparing codes with the success constant.
 */
package app.validation2

class ValidationError(
    private val code: String
) {
    /**
     * Pairs the error it was made from with the parameter values; two records are equal when both
     * parts match.
     */
    class ParameterError(val error: ValidationError, val params: List<Any?>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ParameterError) return false

            if (error != other.error) return false
            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            var result = error.hashCode()
            // Combines the two hashes with the usual multiplier of 31.
            result = result * 31 + params.hashCode()
            return result
        }

        override fun toString(): String {
            return "ParameterError(error=$error, params=$params)"
        }
    }

    private var parameterError : ParameterError? = null

    /**
     * Reachable only through withParameters, so a parameter record is always attached together
     * with the same code.
     */
    private constructor(code: String, parameterError: ParameterError) : this(code) {
        this.parameterError = parameterError
    }

    /**
     * Leaves this instance unchanged and returns a new error with the same code, whose
     * ParameterError points back at this one.
     */
    fun withParameters(vararg parameter: Any?): ValidationError {
        return ValidationError(code, ParameterError(this, parameter.toList()))
    }

    fun getParameterError(): ParameterError? {
        return parameterError
    }

    fun hasParameterError() : Boolean {
        return parameterError != null
    }

    fun isSuccess() : Boolean {
        // Any error built with the code "Success" counts as success, with or without parameters.
        return this == ValidationErrors.success
    }

    fun isFailure() : Boolean {
        return !isSuccess()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ValidationError) return false

        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "ValidationError(code=$code)"
    }

}

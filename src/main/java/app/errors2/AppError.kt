/*
 * Holds an error code and can derive a new error that carries a message or a parameter list, each
 * linked back to its source error. Equality and hashing use only code, because the extra fields
 * are outside the primary constructor.
 */
package app.errors2

data class AppError(val code: String) {

    private var dynamicError: DynamicError? = null
    private var parameterError: ParameterError? = null

    protected constructor(code: String, dynamicError: DynamicError?, parameterError: ParameterError?) : this(code) {
        this.dynamicError = dynamicError
        this.parameterError = parameterError
    }

    protected constructor(parameterError: ParameterError) : this(parameterError.error.code, null, parameterError)

    protected constructor(dynamicError: DynamicError) : this(dynamicError.error.code, dynamicError, null)

    fun getDynamicError(): DynamicError? = dynamicError

    fun getParameterError(): ParameterError? = parameterError

    fun withMessage(errorMessage: String): AppError {
        // The derived error keeps this error's code, and this instance stays reachable through
        // getDynamicError().error.
        return AppError(DynamicError(this, errorMessage))
    }

    fun withParameters(vararg parameters: String): AppError {
        return AppError(ParameterError(this, parameters.toList()))
    }

    fun containsCode(name: String): Boolean {
        return code.contains(name)
    }


    data class ParameterError(val error: AppError, val parameters: List<String>)

    data class DynamicError(val error: AppError, val message: String)
}

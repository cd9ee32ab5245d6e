package remote

/**
 * Receives the answer of a request to the other app's remote service: the result, or an error
 * code with a message.
 */
interface AuthCallback<T> {
    fun onSuccess(result: T)

    fun onError(errorCode: AuthErrorCode, message: String)
}

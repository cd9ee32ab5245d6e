package remote

/**
 * Why a request to the other app's remote service brought no result.
 */
enum class AuthErrorCode {
    /** The other app or its remote service is not installed, or it cannot be bound. */
    ServiceNotFound,

    /** The connection broke off before the answer came. */
    Disconnected,

    /** The other app answered the request with an error. */
    RequestFailed
}

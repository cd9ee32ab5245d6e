/*
 * An unchecked exception carrying a message and, optionally, its cause.
 */
package app.errors2

class AppException : RuntimeException {
    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}

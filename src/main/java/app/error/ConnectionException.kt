package app.error

import java.io.IOException

/**
 * Thrown before a request is sent while no network connection is available.
 */
class ConnectionException : IOException()

/*
 * Builds anonymous error-callback objects around a result callback; the given block becomes the
 * body of registerErrors, so it runs with the new object as receiver and can use its own methods
 * when that hook is invoked.
 */
package app.di

import app.callbacks.ResultCallback2
import app.errors.DefaultErrorCallback
import app.errors.ErrorCodeMappingCallback
import app.errors.FreigabeErrorCallback

import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

inline fun <reified T> createRequest(
        callback: ResultCallback2<T>,
        crossinline block: ErrorCodeMappingCallback<T>.() -> Unit
): ErrorCodeMappingCallback<T> {
    return object : ErrorCodeMappingCallback<T>(callback) {
        override fun registerErrors() {
            block()
        }
    }
}

inline fun createFreigabeRequest(
        callback: ResultCallback2<FreigabeVerfahren>,
        crossinline block: FreigabeErrorCallback.() -> Unit
): FreigabeErrorCallback {
    return object : FreigabeErrorCallback(callback) {
        override fun registerErrors() {
            block()
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T> createCallbackRequest(
        callback: ResultCallback2<T>
): DefaultErrorCallback<T> {
    // Adds nothing to DefaultErrorCallback; it only makes a concrete anonymous subclass of it.
    return object : DefaultErrorCallback<T>(callback) {}
}

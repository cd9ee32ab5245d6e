/*
 * Provides the map helpers that the error callbacks share. Entries are stored and read under a key
 * that combines the HTTP status and the server code, so maps of any value type use the same key
 * logic.
 */
package app.errors

import app.callbacks.ResultCallback2

abstract class MappedErrorCallback<T> protected constructor(dispatch: ResultCallback2<T>) : ServerErrorCallback<T>(dispatch) {

    fun <V> putError(map: MutableMap<MappedErrorCallback.ErrorKey, V>, status: Int, code: String,
                     value: V) {
        map.put(MappedErrorCallback.ErrorKey(status, code), value)
    }

    fun <V> getError(map: Map<MappedErrorCallback.ErrorKey, V>,
                     status: Int, code: String): V? {
        return map[MappedErrorCallback.ErrorKey(status, code)]
    }

    /**
     * Equality and hashing use both fields, so two separately built keys with the same status and
     * code find the same map entry. This is what allows getError to build a fresh key for each
     * lookup.
     */
    class ErrorKey(private val status: Int, private val code: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MappedErrorCallback.ErrorKey) {
                return false
            }

            val errorKey = other as MappedErrorCallback.ErrorKey

            if (status != errorKey.status) {
                return false
            }
            if (code != errorKey.code) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = status
            result = 31 * result + code.hashCode()
            return result
        }

        override fun toString(): String {
            return "Key(status=$status, code=$code)"
        }
    }
}

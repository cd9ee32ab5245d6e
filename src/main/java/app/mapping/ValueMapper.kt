/*
 * Single method toEntity turns a value of type T into a ValidationError.
 */
package app.mapping

import app.validation2.ValidationError

interface ValueMapper<T> {
    fun toEntity(value: T): ValidationError
}

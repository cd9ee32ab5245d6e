/*
 * Single-method contract implemented by every validator and validator group.
 */
package app.validation6

interface Validator {

    fun isValid(): Boolean
}

/*
 * Validation chain for nullable strings, with no behaviour of its own.
 */
package validation2

class StringValidationSet : ValidationChain<String?>()

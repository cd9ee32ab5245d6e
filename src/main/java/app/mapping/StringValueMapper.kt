/*
 * ValueMapper fixed to nullable String input, so toEntity accepts null.
 */
package app.mapping

interface StringValueMapper : ValueMapper<String?>

/*
 * Base for resolvers that report whether they handle a barcode.
 */
package app.barcode

abstract class BarcodeResolver(private val name: String) {
	abstract fun matches(barcode: String): Boolean
}

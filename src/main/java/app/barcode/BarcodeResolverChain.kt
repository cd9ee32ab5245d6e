package app.barcode

/**
 * Allows registering and using multiple resolver implementations with
 * automatic detection.
 */
class BarcodeResolverChain(private val resolvers: List<BarcodeResolver>) {
	constructor(vararg resolvers: BarcodeResolver) : this(resolvers.toList())

	/**
	 * Resolvers are tried in list order; the first match wins and null means none matched.
	 */
	private fun findResolver(barcode: String) = resolvers.firstOrNull { it.matches(barcode) }

	/**
	 * Returns true if any of the registered resolvers can handle the barcode.
	 */
	fun isRecognized(barcode: String) = findResolver(barcode) != null
}

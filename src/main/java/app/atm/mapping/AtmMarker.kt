/*
 * Pairs an ATM provider with a latitude and longitude; data class equality compares all three
 * values.
 */
package app.atm.mapping

data class AtmMarker(val provider: AtmProvider, val latitude: Double, val longitude: Double)

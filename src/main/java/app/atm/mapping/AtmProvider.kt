/*
 * Fixed set of five provider constants; ordinals follow declaration order.
 */
package app.atm.mapping

enum class AtmProvider {
    SpardaBank, SpardaBargeld, CashPool, Andere, Unbekannt
}

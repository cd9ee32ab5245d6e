/*
 * Sums money values and lifts a BigDecimal into Money; an empty iterable sums to zero.
 */
package app.finance

import java.math.BigDecimal

fun Iterable<Money>.sum(): Money =
    fold(BigDecimal.ZERO) { acc, money -> acc.add(money.betrag) }.toMoney()

fun BigDecimal.toMoney(): Money = Money(this)

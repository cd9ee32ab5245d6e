/*
 * BalanceFragment checks hasResult on this holder to skip reloading a total it already knows.
 */
package app.balance

import app.finance.Money
import app.result.ResultHolder

/**
 * Holds the total balance shown in the home screen's header.
 */
class BalanceModel {
    val balance = ResultHolder<Money>()
}

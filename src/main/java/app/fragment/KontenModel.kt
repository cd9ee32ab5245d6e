/*
 * Holds the account-change result that KontenLoader subscribes to and fills.
 */
package app.fragment

import app.konto.display.AccountChange

import app.result.ResultHolder

class KontenModel {
    val konten: ResultHolder<AccountChange?> = ResultHolder()
}

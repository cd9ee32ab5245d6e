/*
 * Holds the single ResultHolder that KontenLoader fills and the list screen observes.
 */
package konto.list

import app.konto.display.AppAccountsView
import app.result.ResultHolder

class KontenStore {

    val konten = ResultHolder<AppAccountsView>()

}

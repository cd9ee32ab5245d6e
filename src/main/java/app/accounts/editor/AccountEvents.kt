/*
 * Holds two ResultHolder channels: a private one for NoContent results and a public one that
 * carries AccountChange results to callers.
 */
package app.accounts.editor

import app.konto.display.AccountChange
import de.prirovik.ihb.bankingapp.json.NoContent
import app.result.ResultHolder

class AccountEvents {
    private val noContentEvents = ResultHolder<NoContent>()
    val accountEvents = ResultHolder<AccountChange>()
}

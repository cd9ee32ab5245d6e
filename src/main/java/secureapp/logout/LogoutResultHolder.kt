/*
 * Shares one ResultHolder between LogoutPresenter and the fragment that observes it.
 */
package secureapp.logout

import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.NoContent

/**
 * Das Ergebnis des Logout-Services
 */
class LogoutResultHolder {
    val result = ResultHolder<NoContent>()
}

/*
 * Holds at most one user, set directly or through reset; passing null to reset clears it.
 */
package state

import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer

/**
 * Per-session user state: the SecureApp user, once loaded, so that later loads can reuse it.
 */
class UserStateHolder {
    var benutzer: SecureAppBenutzer? = null

    fun reset(benutzer: SecureAppBenutzer?) {
        this.benutzer = benutzer
    }
}

/*
 * Holds the ResultHolders that the devices fragment observes: the loaded user-and-device snapshot
 * plus the lock and delete request outcomes.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import de.prirovik.ihb.bankingapp.json.NoContent
import app.result.ResultHolder

/**
 * Model-Objekt für Elemente der SecureApp-Funktionen
 */
class SecureAppModel {
    val serviceBenutzerGeraete = ResultHolder<SecureAppSnapshot>()
    val blockState = ResultHolder<NoContent>()
    val deleteState = ResultHolder<NoContent>()
}

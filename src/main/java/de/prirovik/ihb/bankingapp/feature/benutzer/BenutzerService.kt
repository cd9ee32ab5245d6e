package de.prirovik.ihb.bankingapp.feature.benutzer

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.NoContent

/**
 * Actions on the online banking user; the result arrives through the callback.
 */
interface BenutzerService {
    /**
     * Locks the user's online access.
     */
    fun sperren2(callback: ResultCallback2<NoContent>)
}

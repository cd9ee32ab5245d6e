/*
 * Callback-based contract for PIN changes: changeOnlinePin replaces the online PIN and yields a
 * FreigabeVerfahren, and changeErsteinstiegsPin sets the online PIN from a first-login PIN,
 * yielding no content.
 */
package de.prirovik.ihb.bankingapp.feature.onlinepin

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent

interface OnlinePinService {
    fun changeOnlinePin(onlinePinOld: String, onlinePinNew: String,
                        callback: ResultCallback2<FreigabeVerfahren>)

    fun changeErsteinstiegsPin(ersteinstiegsPin: String, onlinePin: String,
                               callback: ResultCallback2<NoContent>)
}

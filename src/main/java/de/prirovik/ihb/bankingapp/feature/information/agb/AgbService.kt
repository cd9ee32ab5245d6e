/*
 * Abstracts loading the terms document for an institute and delivers the outcome to the given
 * callback.
 */
package de.prirovik.ihb.bankingapp.feature.information.agb

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.Agb

interface AgbService {

    fun loadAgb2(
        institutId: String,
        callback: ResultCallback2<Agb>
    )
}

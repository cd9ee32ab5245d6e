/*
 * Contract for loading campaigns asynchronously, with the result delivered to a ResultCallback2.
 */
package de.prirovik.ihb.bankingapp.feature.kampagnen

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.Kampagnen

interface KampagnenService {

    fun loadKampagnen2(callback: ResultCallback2<Kampagnen>)

}

/*
 * Declares the five Peldatix backend operations. Each one reports through a ResultCallback2 typed
 * by its response.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.PeldatixKonfiguration
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.GebuehrFuerPeldatix
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.VormerkungFuerPeldatix
import de.prirovik.ihb.bankingapp.json.VormerkungInputFuerPeldatix

interface PeldatixService {
    fun loadKonfiguration(callback: ResultCallback2<PeldatixKonfiguration>)

    /**
     * On success the callback carries only NoContent.
     */
    fun cancelVormerkung(callback: ResultCallback2<NoContent>)

    fun loadVormerkung(callback: ResultCallback2<VormerkungFuerPeldatix>)

    fun loadFreigabeVerfahren(callback: ResultCallback2<FreigabeVerfahren>)

    /**
     * Sends the input for a new Vormerkung. The callback receives the fee as GebuehrFuerPeldatix.
     */
    fun createVormerkung(
        vormerkungInput: VormerkungInputFuerPeldatix,
        callback: ResultCallback2<GebuehrFuerPeldatix>
    )
}

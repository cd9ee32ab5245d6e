/*
 * Contract for loading an institute's imprint asynchronously, with the outcome reported through a
 * ResultCallback2.
 */
package de.prirovik.ihb.bankingapp.feature.information.impressum

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.Impressum

interface ImpressumService {

    fun loadImpressum2(institutId: String, callback: ResultCallback2<Impressum>)

}

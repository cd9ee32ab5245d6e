/*
 * Contract for loading an institute's app configuration, delivered asynchronously through a
 * ResultCallback2.
 */
package de.prirovik.ihb.bankingapp.feature.konfiguration

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.Konfiguration

interface KonfigurationService {

    fun loadAppKonfiguration2(institut: String, callback: ResultCallback2<Konfiguration>)

}

/*
 * Abstracts loading the privacy notice for an institute and delivers the outcome to the given
 * ResultCallback2.
 */
package de.prirovik.ihb.bankingapp.feature.information.datenschutz

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.Datenschutz

interface DatenschutzService {

    fun loadDatenschutz2(
        institutId: String,
        callback: ResultCallback2<Datenschutz>
    )
}

/*
 * Holds only the freigabezeitpunkt, typed as an IsoDateTime.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.IsoDateTime

@BackendJson
data class TransaktionFinished(
    val freigabezeitpunkt: IsoDateTime,
)

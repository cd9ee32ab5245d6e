/*
 * Contract for the no-op approval: one call to initialise and one to complete, each answering
 * through a callback.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.noop

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.NoOpInit
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

interface NoOpService {
    fun initialise(callback: ResultCallback2<NoOpInit>)
    fun complete(callback: ResultCallback2<TransaktionFinished>)
}

/*
 * The init answer gives the TAN index to show the user, and completion then sends the TAN entered
 * for that index; both calls report through their callbacks.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.itan

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.Tan
import de.prirovik.ihb.bankingapp.json.TanIndex
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

/**
 * Approval of a transaction with an indexed TAN: initialise to get the TAN index, then complete
 * with the entered TAN.
 */
interface ItanService {
    fun initialise(callback: ResultCallback2<TanIndex>)

    fun completeTransaction(tan: Tan, callback: ResultCallback2<TransaktionFinished>)
}

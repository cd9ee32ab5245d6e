/*
 * Contract for the secure-app approval: initialise with a device id, then complete to get the
 * result or cancel, each answering through a callback.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SecureAppInit
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

interface SecureAppService {
    fun initialise(geraeteId: String, callback: ResultCallback2<SecureAppInit>)
    fun complete(callback: ResultCallback2<TransaktionFinished>)
    fun cancel(callback: ResultCallback2<NoContent>)
}

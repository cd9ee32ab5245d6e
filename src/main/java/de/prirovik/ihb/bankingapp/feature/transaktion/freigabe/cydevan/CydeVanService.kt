/*
 * The two calls run in order. The init answer supplies the flicker data, start code and starred
 * IBAN shown to the user, and completion sends back the TAN together with how it was entered.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.CydeVan
import de.prirovik.ihb.bankingapp.json.CydeVanInit
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

/**
 * Approval of a transaction with CydeVan: initialise the procedure, then complete it with the
 * entered CydeVan.
 */
interface CydeVanService {
    fun initCydeVan(callback: ResultCallback2<CydeVanInit>)

    fun completeTransaction(aCydeVan: CydeVan, callback: ResultCallback2<TransaktionFinished>)
}

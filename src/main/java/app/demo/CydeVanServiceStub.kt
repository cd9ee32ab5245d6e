package app.demo

import app.callbacks.ResultCallback2
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan.CydeVanService
import de.prirovik.ihb.bankingapp.json.CydeVan
import de.prirovik.ihb.bankingapp.json.CydeVanInit
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

/**
 * Offline CydeVan service: the demo has no card generator, so both steps fail with the only-local
 * error, as SessionStubService does for a PIN login.
 */
class CydeVanServiceStub : CydeVanService {

    override fun initCydeVan(callback: ResultCallback2<CydeVanInit>) {
        callback.onError(ErrorCodes.onlyLocal)
    }

    override fun completeTransaction(aCydeVan: CydeVan, callback: ResultCallback2<TransaktionFinished>) {
        callback.onError(ErrorCodes.onlyLocal)
    }
}

package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

/**
 * Cancelling a Selbenor yields a FreigabeVerfahren, so the caller must still run the Freigabe.
 */
interface SelbenorService {

    fun cancelSelbenor(
        kontoIban: Iban,
        selbenorId: String,
        callback: ResultCallback2<FreigabeVerfahren>
    )

}

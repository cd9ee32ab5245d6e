package de.prirovik.ihb.bankingapp.feature.konto

import callbacks.ResultCallback
import de.prirovik.ihb.bankingapp.json.Konten
import de.prirovik.ihb.bankingapp.json.KontenKontoDetails
import app.finance.Iban

/**
 * Asynchronous account loading; every result is delivered through the callback.
 */
interface KontoService {

    fun loadKonten(callback: ResultCallback<Konten>)

    fun loadKontoDetails(iban: Iban, callback: ResultCallback<KontenKontoDetails>)

}

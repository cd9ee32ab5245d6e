/*
 * Splits a photo transfer into two calls. The upload answers with a document id, which
 * fetchTransferInfo takes to get the transfer data that was read.
 */
package de.prirovik.ihb.bankingapp.feature.fotoueberweisung

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.FotoueberweisungDokumentUpload
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen

/**
 * Uploads a photographed transfer form and fetches the transfer data read from it by document id.
 */
interface FotoueberweisungService {
    fun uploadDocument(bytes: ByteArray, callback: ResultCallback2<FotoueberweisungDokumentUpload>)

    /**
     * Can answer with the notReady error while reading is still going on. ExtractionService polls
     * while that happens.
     */
    fun fetchTransferInfo(id: String, callback: ResultCallback2<FotoueberweisungUeberweisungsinformationen>)
}

/*
 * Chains an upload and a polling fetch, and checks every answer against the current request so
 * that only the latest extract call reaches its callback. A new extract call replaces the current
 * one, which silently ends the older chain. Retries go through a main-thread handler that cancel
 * clears.
 */
package de.prirovik.ihb.bankingapp.feature.fotoueberweisung

import android.os.Handler
import android.os.Looper
import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.FotoueberweisungDokumentUpload
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen

/**
 * Uploads a captured document and fetches the transfer data read from it. While the bank is still
 * reading the document (notReady) it asks again after a second, at most [MAX_ATTEMPTS] times.
 * After cancel no result reaches the callback.
 */
class ExtractionService(private val fotoueberweisungService: FotoueberweisungService) {

    interface ExtractionCallback {
        fun onSuccess(result: FotoueberweisungUeberweisungsinformationen)
        fun onError(error: AppError)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var current: ExtractionCallback? = null

    fun extract(data: ByteArray, callback: ExtractionCallback) {
        // A fresh delegating wrapper gives each call its own identity, so two extract calls with
        // the same callback object are still told apart by ===.
        val request = object : ExtractionCallback by callback {}
        current = request
        fotoueberweisungService.uploadDocument(data, object : ResultCallback2<FotoueberweisungDokumentUpload> {
            override fun onSuccess(result: FotoueberweisungDokumentUpload) {
                if (current === request) {
                    fetchTransferInfo(result.id, request, 1)
                }
            }

            override fun onError(appError: AppError) {
                if (current === request) {
                    request.onError(appError)
                }
            }

            // A cancellation from the transport is ignored, so the extract callback gets neither a
            // result nor an error.
            override fun onCancelled() {
            }
        })
    }

    private fun fetchTransferInfo(id: String, callback: ExtractionCallback, attempt: Int) {
        fotoueberweisungService.fetchTransferInfo(id, object : ResultCallback2<FotoueberweisungUeberweisungsinformationen> {
            override fun onSuccess(result: FotoueberweisungUeberweisungsinformationen) {
                if (callback === current) {
                    callback.onSuccess(result)
                }
            }

            override fun onError(appError: AppError) {
                if (callback !== current) {
                    return
                }
                // Only notReady is retried. With MAX_ATTEMPTS at 30 and a delay of one second, a
                // notReady on attempt 30 goes to the callback after about 29 seconds of waiting
                // plus the request time.
                if (appError == ErrorCodes.PhotoTransferErrors.notReady && attempt < MAX_ATTEMPTS) {
                    handler.postDelayed({
                        // Checked again when the delay ends, because cancel or a new extract may
                        // have come in meanwhile.
                        if (callback === current) {
                            fetchTransferInfo(id, callback, attempt + 1)
                        }
                    }, RETRY_DELAY_MILLIS)
                } else {
                    callback.onError(appError)
                }
            }

            override fun onCancelled() {
            }
        })
    }

    fun cancel() {
        current = null
        // The handler is private to this service, so only its own pending retries are dropped.
        // Requests already sent are not stopped, and the identity checks drop their answers.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val MAX_ATTEMPTS = 30
        private const val RETRY_DELAY_MILLIS = 1000L
    }
}

/*
 * Simulates approving an order with a TAN card across two calls. initCydeVan issues a start code
 * with its flicker data and remembers it, and completeTransaction compares the entered TAN with
 * the value derived from that code. The card's state lives in the companion object and is shared
 * by every instance. The start count grows in the background create(), while the lock and the
 * error count are read and changed in onFinish on the main thread.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.date.DateFactory
import app.errors2.ErrorCodes
import datetime.GermanTime
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan.CydeVanService
import de.prirovik.ihb.bankingapp.json.CydeVan
import de.prirovik.ihb.bankingapp.json.CydeVanInit
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

/**
 * Offline CydeVan service: the demo's TAN card. Each start gives the next start code (87 and the card's count of
 * starts) with its flicker code; the demo TAN generator, as the stand-in bank's (README), gives the start code's last
 * six digits in reverse order. Three wrong TANs in a row lock the card until the app is restarted; the demo's orders
 * carry no IBAN.
 */
class CydeVanServiceStub : CydeVanService {

    /** The card outlives the service objects, which are made anew for each use. */
    private companion object Karte {
        /**
         * Counts issued start codes. It also grows while the card is locked, because create() runs
         * before the lock check.
         */
        var starts = 0
        var startcode: String? = null
        var fehlversuche = 0
        var gesperrt = false
    }

    override fun initCydeVan(callback: ResultCallback2<CydeVanInit>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<CydeVanInit, ResultCallback2<CydeVanInit>> {
            override fun create(): CydeVanInit {
                // Example: the first start gives "87000001", whose expected TAN is "100000". The
                // modulo keeps the counter to six digits.
                val code = "87" + (++starts % 1_000_000).toString().padStart(6, '0')
                return CydeVanInit(flickerdaten(code), code, null, null)
            }

            override fun onStart(callback: ResultCallback2<CydeVanInit>) {
                callback.onCancelled()
            }

            override fun onFinish(result: CydeVanInit?, callback: ResultCallback2<CydeVanInit>) {
                if (gesperrt) {
                    callback.onError(ErrorCodes.TanApprovalErrors.CydeVanCardErrors.cardDisabled)
                } else {
                    // Remembered so that completeTransaction checks the TAN against the latest
                    // start code only.
                    startcode = result!!.startcode
                    callback.onSuccess(result)
                }
            }
        })
    }

    override fun completeTransaction(aCydeVan: CydeVan, callback: ResultCallback2<TransaktionFinished>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<TransaktionFinished, ResultCallback2<TransaktionFinished>> {
            override fun create() = TransaktionFinished(DateFactory.isoDateTimeOf(GermanTime.formatTimestamp()))

            override fun onStart(callback: ResultCallback2<TransaktionFinished>) {
                callback.onCancelled()
            }

            override fun onFinish(result: TransaktionFinished?, callback: ResultCallback2<TransaktionFinished>) {
                val tanErrors = ErrorCodes.TanApprovalErrors.TanErrors
                when {
                    gesperrt -> callback.onError(ErrorCodes.TanApprovalErrors.CydeVanCardErrors.cardDisabled)
                    // Without a stored start code the right-hand side is null, so any entered TAN
                    // counts as a wrong attempt.
                    aCydeVan.tan == startcode?.takeLast(6)?.reversed() -> {
                        fehlversuche = 0
                        // Clearing the code makes each TAN valid for one completion only.
                        startcode = null
                        callback.onSuccess(result!!)
                    }
                    // The counter grows only for a wrong TAN on an unlocked card. Wrong attempts
                    // one, two and three give invalidTan, the lock warning and the lock.
                    ++fehlversuche >= 3 -> {
                        gesperrt = true
                        callback.onError(ErrorCodes.TanApprovalErrors.CydeVanCardErrors.cardDisabled)
                    }
                    fehlversuche == 2 -> callback.onError(tanErrors.fehleingabeNaechsteFalscheTaneingabeFuehrtZuSperre)
                    else -> callback.onError(tanErrors.invalidTan)
                }
            }
        })
    }

    /** The flicker code as the bank's: sync 0FFF, number of digits, digits, XOR check; clock high then low per half-byte. */
    private fun flickerdaten(code: String): List<String> {
        val digits = code.map { it.digitToInt() }
        // Example for "87000001": sync 0, 15, 15, 15, then length halves 0 and 8, then the eight
        // digits, then check 14 from 8 xor 7 xor 1. That makes 15 half-bytes and 30 strings.
        val halfBytes = listOf(0, 15, 15, 15, digits.size / 16, digits.size % 16) + digits + digits.fold(0) { a, d -> a xor d }
        // Bits go least significant first, so half-byte 8 becomes "0001", sent as "10001" then
        // "00001".
        return halfBytes.flatMap { h ->
            val bits = (0..3).joinToString("") { if (h shr it and 1 == 1) "1" else "0" }
            listOf("1$bits", "0$bits")
        }
    }
}

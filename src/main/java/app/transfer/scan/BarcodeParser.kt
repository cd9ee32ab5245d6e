/*
 * Turns a scanned barcode string into TransferData. It tries the GiroCode decoder first and falls
 * back to the payment-URI parser. Null input, or a string that neither accepts, yields null.
 */
package app.transfer.scan

import app.payment.PaymentUriParser
import barcode.BarcodeDecoder

object BarcodeParser {

    private fun parseSepaCode(barcode: String): TransferData? {
        val torsafen = PaymentUriParser.parse(barcode)
        return if (torsafen != null) {
            TransferData(torsafen.getName(), torsafen.getIban(), torsafen.getBic(), torsafen.getAmount(), torsafen.getPaymentReason())
        } else {
            null
        }
    }

    private fun parseGiroCode(barcode: String): TransferData? {
        val giroCode = BarcodeDecoder.decode(barcode)
        return if (giroCode != null) {
            // For a GiroCode, the remittance reference fills the transfer's purpose field.
            TransferData(giroCode.getName(), giroCode.getIban(), giroCode.getBic(), giroCode.getAmount(), giroCode.getRemittanceReference())
        } else {
            null
        }
    }

    fun parse(barcode: String?): TransferData? {
        return if (barcode != null) {
            parseGiroCode(barcode) ?: parseSepaCode(barcode)
        } else {
            null
        }
    }

}

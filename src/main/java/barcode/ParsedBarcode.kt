/*
 * Declares the payment data a decoded barcode exposes, on top of BarcodeParser's line access; only
 * the amount may be null.
 */
package barcode

import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.SepaPurpose

abstract class ParsedBarcode(barcode: String) : BarcodeParser(barcode) {
    abstract fun getAmount(): Money?
    abstract fun getRemittanceReference(): SepaPurpose
    abstract fun getBic(): Bic
    abstract fun getName(): String
    abstract fun getIban(): Iban
}

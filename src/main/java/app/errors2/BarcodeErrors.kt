/*
 * Error codes in group Barcode.Detector for lost connectivity and low storage.
 */
package app.errors2

interface BarcodeErrors {
    companion object codes {
        val noConnectivity = ErrorCodes.create("Barcode.Detector", "NoConnectivity")
        val lowStorage = ErrorCodes.create("Barcode.Detector", "LowStorage")
    }
}

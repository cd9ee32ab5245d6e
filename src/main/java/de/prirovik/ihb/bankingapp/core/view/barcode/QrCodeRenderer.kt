/*
 * Encodes content as a QR code with ZXing.
 */
package de.prirovik.ihb.bankingapp.core.view.barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/**
 * Renders the content as a QR code.
 */
class QrCodeRenderer : BarcodeRenderer {
    /**
     * The writer scales the matrix to the requested size, and the quiet zone is included.
     */
    override fun render(content: String, width: Int, height: Int): Bitmap =
        MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height).toBitmap()
}

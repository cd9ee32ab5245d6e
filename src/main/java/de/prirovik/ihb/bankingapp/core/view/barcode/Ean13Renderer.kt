/*
 * Encodes content as EAN-13 with ZXing and turns the matrix into a bitmap.
 */
package de.prirovik.ihb.bankingapp.core.view.barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/**
 * Renders a 13-digit EAN code (12 digits are completed with their check digit).
 */
class Ean13Renderer : BarcodeRenderer {
    /**
     * Content that is not 12 or 13 valid digits makes encode throw, and the exception goes to the
     * caller.
     */
    override fun render(content: String, width: Int, height: Int): Bitmap =
        MultiFormatWriter().encode(content, BarcodeFormat.EAN_13, width, height).toBitmap()
}

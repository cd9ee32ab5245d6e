/*
 * Defines how barcode content becomes a bitmap, and gives the renderers a shared BitMatrix
 * conversion.
 */
package de.prirovik.ihb.bankingapp.core.view.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.common.BitMatrix

/**
 * Turns barcode content into a black-on-white bitmap of at most the given size.
 */
interface BarcodeRenderer {
    fun render(content: String, width: Int, height: Int): Bitmap
}

/**
 * One pixel per matrix cell: set cells black, the others white.
 */
internal fun BitMatrix.toBitmap(): Bitmap {
    // The index runs row by row. For a width of 100, index 250 is column 50 of row 2.
    val pixels = IntArray(width * height) { index ->
        if (get(index % width, index / width)) Color.BLACK else Color.WHITE
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

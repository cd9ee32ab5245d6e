/*
 * Displays a QR code through BarcodeView with no padding, the view's full width and height, and
 * one QrCodeRenderer created with the view.
 */
package de.prirovik.ihb.bankingapp.core.view.barcode

import android.content.Context
import android.util.AttributeSet

class QrCodeView(context: Context, attrs: AttributeSet?) : BarcodeView(context, attrs) {

    private val barcodeRenderer: BarcodeRenderer = QrCodeRenderer()

    override val padding: Int get() = 0
    override val barcodeForEditMode: String get() = "https://www.sample-site.example/"
    override val barcodeWidth: Int get() = width
    override val barcodeHeight: Int get() = height
    override val renderer: BarcodeRenderer get() = barcodeRenderer
}

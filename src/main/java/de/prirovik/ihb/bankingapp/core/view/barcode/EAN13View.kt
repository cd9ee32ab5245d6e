/*
 * Displays an EAN-13 barcode by giving BarcodeView a padding from a dimension resource, the view's
 * height, a capped width and one Ean13Renderer kept for the view's lifetime.
 */
package de.prirovik.ihb.bankingapp.core.view.barcode

import android.content.Context
import android.util.AttributeSet
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.mobile.app.R

class EAN13View(context: Context, attrs: AttributeSet?) : BarcodeView(context, attrs) {

    private val barcodeRenderer: BarcodeRenderer = Ean13Renderer()

    override val padding: Int get() = resources.getDimensionPixelSize(R.dimen.spacing_image_ean13)
    override val barcodeForEditMode: String get() = BARCODE
    // Limit the barcode to at most 100 mm in width
    override val barcodeWidth: Int get() = if (DeviceUtils.pxToMm(width) > 100) DeviceUtils.mmToPx(100L) else width
    override val barcodeHeight: Int get() = height
    override val renderer: BarcodeRenderer get() = barcodeRenderer

    companion object {
        const val BARCODE = "4051579229527"
    }
}

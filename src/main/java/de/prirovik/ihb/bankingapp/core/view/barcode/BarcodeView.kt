/*
 * Keeps the current content and a cached bitmap. setBarcode and size changes clear the cache, and
 * onDraw renders again only when the cache is empty.
 */
package de.prirovik.ihb.bankingapp.core.view.barcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * Draws the barcode set with setBarcode through the subclass's renderer, centred in the view, in
 * barcodeWidth x barcodeHeight less the padding on each side. The layout editor shows
 * barcodeForEditMode instead; with no barcode set nothing is drawn.
 */
abstract class BarcodeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    abstract val padding: Int
    abstract val barcodeForEditMode: String
    abstract val barcodeWidth: Int
    abstract val barcodeHeight: Int
    abstract val renderer: BarcodeRenderer

    private var barcode: String? = null

    /**
     * Rendered once per barcode and size, and dropped when either changes.
     */
    private var bitmap: Bitmap? = null

    fun setBarcode(barcode: String?) {
        this.barcode = barcode
        bitmap = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the cache is cleared. The next onDraw renders again and centres the result in the
        // new w and h.
        bitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // In the layout editor the sample is always used. Otherwise a null barcode ends the
        // drawing here.
        val content = if (isInEditMode) barcodeForEditMode else barcode ?: return
        val drawWidth = barcodeWidth - 2 * padding
        val drawHeight = barcodeHeight - 2 * padding
        // For example, a barcodeWidth of 200 with a padding of 100 leaves 0, so nothing is drawn
        // and the renderer never gets a size of zero or less.
        if (drawWidth <= 0 || drawHeight <= 0) return

        val image = bitmap ?: renderer.render(content, drawWidth, drawHeight).also { bitmap = it }
        // Centring uses the bitmap's own size, which can differ from the size requested. A 150 px
        // bitmap in a 300 px view starts at x 75.
        canvas.drawBitmap(image, (width - image.width) / 2f, (height - image.height) / 2f, null)
    }
}

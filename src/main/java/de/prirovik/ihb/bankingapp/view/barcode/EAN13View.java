/*
 * Sets up the shared BarcodeView drawing for EAN-13 codes. It supplies an EAN13Renderer, a sample
 * code for edit mode, the view's full height, a capped width and padding from a dimension
 * resource.
 */
package de.prirovik.ihb.bankingapp.view.barcode;

import android.content.Context;
import android.util.AttributeSet;

import de.prirovik.ihb.bankingapp.util.DimensionUtils;
import de.prirovik.ihb.mobile.app.R;

public class EAN13View extends BarcodeView {

    private final BarcodeRenderer renderer = new EAN13Renderer();

    @SuppressWarnings("unused")
    public EAN13View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    String getBarcodeForEditMode() {
        // Dummy EAN-13 data
        return "4051579229527";
    }

    @Override
    int getBarcodeHeight() {
        return getHeight();
    }

    @Override
    int getBarcodeWidth() {
        // Caps the barcode width at 100 converted units
        if ( DimensionUtils.fromPixels(getWidth()) > 100 ) {
            // For example, a view whose width converts to 300 units gets toPixels(100L) instead of
            // its own width. At exactly 100 the strict comparison keeps getWidth().
            return DimensionUtils.toPixels(100L);
        } else {
            return getWidth();
        }
    }

    @Override
    int getPadding() {
        return getResources().getDimensionPixelSize( R.dimen.spacing_image_ean13 );
    }

    @Override
    BarcodeRenderer getRenderer() {
        return renderer;
    }

}

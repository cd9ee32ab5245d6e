/*
 * Sets up BarcodeView drawing for QR codes with a QrCodeRenderer, using the view's full width and
 * height, no padding and a sample URL as the edit-mode content.
 */
package de.prirovik.ihb.bankingapp.view.barcode;

import android.content.Context;
import android.util.AttributeSet;

public class QrCodeView extends BarcodeView {

    private final BarcodeRenderer renderer = new QrCodeRenderer();

    @SuppressWarnings("unused")
    public QrCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    String getBarcodeForEditMode() {
        return "https://www.banking-vendor.example/";
    }

    @Override
    int getBarcodeHeight() {
        return getHeight();
    }

    @Override
    int getBarcodeWidth() {
        return getWidth();
    }

    @Override
    int getPadding() {
        // The QR code gets no padding, unlike the EAN-13 view, which reads its padding from a
        // resource.
        return 0;
    }

    @Override
    BarcodeRenderer getRenderer() {
        return renderer;
    }

}

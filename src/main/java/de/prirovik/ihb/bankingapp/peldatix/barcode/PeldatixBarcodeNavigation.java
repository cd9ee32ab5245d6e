/*
 * Opens BarcodeScanPage as a modal fragment, passing no parameters to the page.
 */
package de.prirovik.ihb.bankingapp.peldatix.barcode;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class PeldatixBarcodeNavigation extends ModalFragmentNavigation {
    public PeldatixBarcodeNavigation() {
        super(BarcodeScanPage.class);
    }
}

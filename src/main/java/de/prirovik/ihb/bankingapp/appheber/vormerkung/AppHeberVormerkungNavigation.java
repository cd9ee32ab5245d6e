/*
 * Opens AppHeberVormerkungFragment modally; the navigation carries nothing beyond the fragment
 * class.
 */
package de.prirovik.ihb.bankingapp.appheber.vormerkung;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class AppHeberVormerkungNavigation extends ModalFragmentNavigation  {

    public AppHeberVormerkungNavigation() {
        super(AppHeberVormerkungFragment.class);
    }
}

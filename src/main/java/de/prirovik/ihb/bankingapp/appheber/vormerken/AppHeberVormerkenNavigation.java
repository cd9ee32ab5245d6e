/*
 * Opens AppHeberVormerkenFragment modally; the navigation carries nothing beyond the fragment
 * class.
 */
package de.prirovik.ihb.bankingapp.appheber.vormerken;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class AppHeberVormerkenNavigation extends ModalFragmentNavigation {

    public AppHeberVormerkenNavigation() {
        super(AppHeberVormerkenFragment.class);
    }
}

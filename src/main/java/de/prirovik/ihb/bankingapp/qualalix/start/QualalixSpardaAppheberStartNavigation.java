/*
 * Navigation target that hands QualalixSpardaAppheberFragment's class to ModalFragmentNavigation
 * so that fragment can be opened.
 */
package de.prirovik.ihb.bankingapp.qualalix.start;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class QualalixSpardaAppheberStartNavigation extends ModalFragmentNavigation {
    public QualalixSpardaAppheberStartNavigation() {
        super(QualalixSpardaAppheberFragment.class);
    }
}

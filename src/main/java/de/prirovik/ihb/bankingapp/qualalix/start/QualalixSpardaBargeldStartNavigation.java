/*
 * Navigation target that hands QualalixSpardaBargeldFragment's class to ModalFragmentNavigation so
 * that fragment can be opened.
 */
package de.prirovik.ihb.bankingapp.qualalix.start;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class QualalixSpardaBargeldStartNavigation extends ModalFragmentNavigation {
    public QualalixSpardaBargeldStartNavigation() {
        super(QualalixSpardaBargeldFragment.class);
    }
}

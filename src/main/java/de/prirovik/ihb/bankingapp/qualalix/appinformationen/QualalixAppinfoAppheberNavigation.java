package de.prirovik.ihb.bankingapp.qualalix.appinformationen;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;

/**
 * Diese Klasse enthaelt die Navigation auf die Appheber-Qualalix.
 */
public class QualalixAppinfoAppheberNavigation extends FragmentNavigation{

    /**
     * Opens QualalixAppinfoAppheberFragment as a plain, non-modal fragment.
     */
    public QualalixAppinfoAppheberNavigation() {
        super(QualalixAppinfoAppheberFragment.class);
    }
}

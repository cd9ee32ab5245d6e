package de.prirovik.ihb.bankingapp.qualalix.appinformationen;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;

/**
 * Diese Klasse enthaelt die Navigation auf die SpardaBargeld-Qualalix.
 */
public class QualalixAppinfoSpardaBargeldNavigation extends FragmentNavigation{

    /**
     * Opens QualalixAppinfoSpardaBargeldFragment as a plain, non-modal fragment.
     */
    public QualalixAppinfoSpardaBargeldNavigation() {
        super(QualalixAppinfoSpardaBargeldFragment.class);
    }
}

package de.prirovik.ihb.bankingapp.qualalix.appinformationen;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;

/**
 * Diese Klasse enthaelt die Navigation auf die Fremdbankenfaehigkeit-Qualalix.
 */
public class QualalixAppinfoFremdbankenfaehigkeitNavigation extends FragmentNavigation{

    /**
     * Opens QualalixAppinfoFremdbankenfaehigkeitFragment as a plain, non-modal fragment.
     */
    public QualalixAppinfoFremdbankenfaehigkeitNavigation() {
        super(QualalixAppinfoFremdbankenfaehigkeitFragment.class);
    }
}

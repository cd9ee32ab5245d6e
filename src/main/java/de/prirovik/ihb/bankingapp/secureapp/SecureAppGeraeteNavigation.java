package de.prirovik.ihb.bankingapp.secureapp;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

/**
 * Konstante Navigation zum Aufruf des Modals mit der SecureApp-Geräte-Verwaltung.
 */
public class SecureAppGeraeteNavigation extends ModalFragmentNavigation
{
    /**
     * Constant navigation with no arguments; it only opens SecureAppDevicesFragment as a modal.
     */
    public SecureAppGeraeteNavigation()
    {
        super(SecureAppDevicesFragment.class);
    }
}

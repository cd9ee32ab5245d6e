package de.prirovik.ihb.bankingapp.onlinepin.change;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

/**
 * Dient dem Wechsel der Online-PIN innerhalb der App
 */
public class OnlinePinChangeNavigation extends ModalFragmentNavigation
{
    /**
     * Takes no arguments, so every instance opens the same modal with OnlinePinChangeFragment and
     * carries no state.
     */
    public OnlinePinChangeNavigation()
    {
        super(OnlinePinChangeFragment.class);
    }
}

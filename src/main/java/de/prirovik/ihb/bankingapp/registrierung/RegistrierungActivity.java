/*
 * Starts the registration flow by placing RegistrierungStartFragment as the root fragment, through
 * the FragmentNavigator that the base activity passes to onStartFragment.
 */
package de.prirovik.ihb.bankingapp.registrierung;

import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator;
import de.prirovik.ihb.bankingapp.view.ActivityCallbacks;

/**
 * Aktivität für den Registrierungsprozess.
 */
public class RegistrierungActivity extends NavigatorActivity implements ActivityCallbacks
{
    @Override
    protected void onStartFragment(FragmentNavigator navigator)
    {
        navigator.startRootFragment(RegistrierungStartFragment.class);
    }
}

/*
 * Modal activity for the change flow: its fragment navigator starts LanbevoChangeFragment as the
 * root fragment, and LanbevoChangeNavigation is what opens it.
 */
package de.prirovik.ihb.bankingapp.lanbevo.change;

import de.prirovik.ihb.bankingapp.framework.activity.ModalFragmentActivity;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator;
import de.prirovik.ihb.bankingapp.view.ActivityCallbacks;

public class LanbevoChangeActivity extends ModalFragmentActivity implements ActivityCallbacks
{
    @Override
    protected void onStartFragment(FragmentNavigator navigator)
    {
        navigator.startRootFragment(LanbevoChangeFragment.class);
    }
}

/*
 * Navigator-based activity whose root fragment is LanbevoFragment.
 */
package de.prirovik.ihb.bankingapp.lanbevo;

import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator;
import de.prirovik.ihb.bankingapp.view.ActivityCallbacks;

public class LanbevoActivity extends NavigatorActivity implements ActivityCallbacks
{
    @Override
    public void onBackPressed()
    {
        // As task root, back takes the default path; otherwise the whole task moves to the
        // background, so the activities beneath stay in place instead of this one finishing.
        if (isTaskRoot())
            super.onBackPressed();
        else
            moveTaskToBack(true);
    }

    @Override
    protected void onStartFragment(FragmentNavigator navigator)
    {
        navigator.startRootFragment(LanbevoFragment.class);
    }
}

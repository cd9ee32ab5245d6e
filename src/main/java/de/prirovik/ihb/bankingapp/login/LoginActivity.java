/*
 * Login screen activity whose root fragment is LoginFragment.
 */
package de.prirovik.ihb.bankingapp.login;

import de.prirovik.ihb.bankingapp.App;
import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator;

public class LoginActivity extends NavigatorActivity
{
    @Override
    public void onBackPressed()
    {
        // With network available, back moves the task to the background instead of leaving login;
        // without network, default back handling runs.
        if (App.network.isAvailable())
            moveTaskToBack(true);
        else
            super.onBackPressed();
    }

    @Override
    protected void onStartFragment(FragmentNavigator navigator)
    {
        navigator.startRootFragment(LoginFragment.class);
    }
}

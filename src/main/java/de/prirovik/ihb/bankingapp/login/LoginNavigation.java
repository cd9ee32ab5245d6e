/*
 * Navigation to LoginActivity that replaces the current task: NEW_TASK together with CLEAR_TASK
 * clears the target task's existing activities first. The autologin flag defaults to false and is
 * carried along for the login screen to read.
 */
package de.prirovik.ihb.bankingapp.login;

import android.content.Intent;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

public class LoginNavigation extends ActivityNavigation
{
    private final boolean autologin;

    public LoginNavigation()
    {
        this(false);
    }

    public LoginNavigation(boolean autologin)
    {
        super(LoginActivity.class);
        this.autologin = autologin;
        setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public boolean isAutologin()
    {
        return autologin;
    }
}

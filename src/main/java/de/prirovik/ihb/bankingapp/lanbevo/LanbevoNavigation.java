/*
 * Navigation that starts LanbevoActivity with FLAG_ACTIVITY_NEW_TASK set on its launching intent.
 */
package de.prirovik.ihb.bankingapp.lanbevo;

import android.content.Intent;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

public class LanbevoNavigation extends ActivityNavigation
{
    public LanbevoNavigation()
    {
        super(LanbevoActivity.class);
        setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}

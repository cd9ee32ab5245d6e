/*
 * Activity that shows nothing and finishes during creation. It first starts StartNavigation only
 * when it was launched as the root of its task; otherwise closing it simply uncovers the activity
 * beneath.
 */
package de.prirovik.ihb.bankingapp.lanbevo;

import android.os.Bundle;

import de.prirovik.ihb.bankingapp.framework.Navigator;
import de.prirovik.ihb.bankingapp.framework.activity.AppActivity;
import de.prirovik.ihb.bankingapp.start.StartNavigation;
import de.prirovik.ihb.bankingapp.view.ActivityCallbacks;

public class TaskSwitchActivity extends AppActivity implements ActivityCallbacks
{
    @Override
    protected void onCreated(Bundle savedInstanceState)
    {
        super.onCreated(savedInstanceState);

        if (isTaskRoot())
            Navigator.startNavigation(this, new StartNavigation());

        finish();
    }
}

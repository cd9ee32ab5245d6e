package de.prirovik.ihb.bankingapp.feature.start

import android.os.Bundle
import host.FragmentHost
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.AppActivity

/**
 * Startet [StartActivity] neu, wenn diese Activity die Wurzel ihres Tasks ist,
 * und beendet sich anschließend.
 */
class TaskSwitchActivity : AppActivity(), FragmentHost {

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Only restarts the app when nothing lies below this activity; otherwise the existing task
        // is simply shown again.
        if (isTaskRoot) {
            Navigator.startNavigation(this, StartNavigation())
        }
        // Always finishes, whether or not a restart was triggered, so this activity never stays
        // visible.
        finish()
    }
}

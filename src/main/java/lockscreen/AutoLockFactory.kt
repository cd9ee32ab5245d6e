/*
 * Builds an AutoLockManager from the system clock, the stored lock delay preferences and app
 * callbacks. When a lock fires, an active demo session is logged out, locked and sent to the start
 * navigation. Sessions with stored users are sent to LanbevoNavigation. The login progress time
 * comes from App.timestamp.
 */
package lockscreen

import android.app.Activity
import android.content.Context
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.lanbevo.LanbevoNavigation
import app.demo.DemoSession
import app.autolock.AutolockPreferences
import app.session.SessionManager
import startup.StartNavigation
import time.SystemClock2

fun createAutoLock(context: Context, userService: SessionManager): AutoLockManager {
    return AutoLockManager(
            timeWrapper = SystemClock2(),
            sperrzeitEinstellenPreferences = AutolockPreferences(context),
            onLockListener = object : ActivityLifecycleListener.LockListener {
                override fun onLock(activity: Activity) {
                    // Shows the master password screen only when users are stored; otherwise
                    // locking does nothing here.
                    if (userService.hasStoredUsers()) {
                        Navigator.startNavigation(activity, LanbevoNavigation())
                    }
                }
            },
            isLoginWith2FaProgressTime = { App.timestamp },
            startDemoModusIfActive = { activity ->
                if (DemoSession.isLoggedIn()) {
                    // AutoLockManager calls this before onLock, so the demo session ends first; if
                    // users are also stored, LanbevoNavigation is started right after.
                    DemoSession.logout2()
                    DemoSession.lock()
                    Navigator.startNavigation(activity, StartNavigation.createStartNavigation())
                }
            }
    )
}

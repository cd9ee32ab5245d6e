/*
 * Keeps callbacks, the permission request and the fragment stack in a process-wide map instead of
 * the Bundle, and writes only a random key into the Bundle. saveInstanceState stores a snapshot
 * under a new UUID. A recreated activity takes that snapshot back out in restoreInstanceState,
 * while an activity that simply resumes drops its own entry in resumeInstanceState. Objects are
 * handed over by reference, not serialized.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity.state.reference

import android.os.Bundle
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.SingleFragmentNavigator
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ExternResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultOrCancelCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.state.ActivityInstanceState
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequest
import de.prirovik.ihb.mobile.app.R
import java.util.HashMap
import java.util.Stack
import java.util.UUID

/**
 * Hält Callbacks und Fragmentstack der Activity im Speicher und stellt sie bei der Wiederherstellung dort wieder her, wo sie aufgehört hat
 */
class ActivityReferenceInstanceState : ActivityInstanceState {

    companion object {
        private const val BUNDLE_KEY = "ACTIVITY_ID"
        /**
         * The map is shared by all instances and lives only as long as the process. After a
         * process restart the key from the Bundle finds no entry, so nothing is restored.
         */
        private val HISTORY = HashMap<String, ActivityState>()
    }

    private class ActivityState(
        val resultCallback: ResultCallback?,
        val resultOrCancelCallback: ResultOrCancelCallback?,
        val externResultCallback: ExternResultCallback?,
        val permissionRequest: PermissionRequest?,
        val fragmentHistory: Stack<BaseFragment>?
    )

    /**
     * Key written by this instance's last save. It is kept so that resume can discard the entry
     * when the activity was not recreated.
     */
    private var localActivityId: String? = null

    override fun restoreInstanceState(
        navigatorActivity: NavigatorActivity,
        savedInstanceState: Bundle?
    ) {
        // Nothing is restored when the activity starts without a saved bundle.
        val activityId = savedInstanceState?.getString(BUNDLE_KEY) ?: return
        // Removing the entry rather than reading it means each saved state is handed to at most
        // one restored activity.
        val activityState = HISTORY.remove(activityId)
        if (activityState != null) {
            val fragmentNavigator = navigatorActivity.fragmentNavigator as SingleFragmentNavigator
            navigatorActivity.resultCallback = activityState.resultCallback
            navigatorActivity.resultOrCancelCallback = activityState.resultOrCancelCallback
            navigatorActivity.externResultCallback = activityState.externResultCallback
            navigatorActivity.permissionRequest = activityState.permissionRequest
            val fragmentState = activityState.fragmentHistory
            if (fragmentState != null) {
                val count = fragmentState.size
                repeat(count) {
                    val fragment = fragmentState[it]
                    // Each fragment is connected to the navigator first. For a stack of three, the
                    // first two then go into history and the third is started as the visible one.
                    fragmentNavigator.connectFragment(fragment)
                    if (it < fragmentState.size - 1) {
                        fragmentNavigator.history.add(fragment)
                    } else {
                        fragmentNavigator.startFragment(
                            fragment,
                            R.anim.show_instant,
                            R.anim.hide_instant,
                            -1,
                            -1
                        )
                    }
                }
            }
        }
    }

    /**
     * In a new instance localActivityId is still null, so only the instance that saved removes its
     * own entry.
     */
    override fun resumeInstanceState(navigatorActivity: NavigatorActivity) {
        if (localActivityId != null) {
            HISTORY.remove(localActivityId!!)
            localActivityId = null
        }
    }

    override fun saveInstanceState(
        navigatorActivity: NavigatorActivity,
        outState: Bundle
    ) {
        val activityId = UUID.randomUUID().toString()
        outState.putString(BUNDLE_KEY, activityId)
        val fragmentNavigator = navigatorActivity.fragmentNavigator as SingleFragmentNavigator
        val history = Stack<BaseFragment>()
        // Copies into a new Stack so that later changes to the navigator's history do not alter
        // the stored snapshot. The fragments themselves are shared.
        history.addAll(fragmentNavigator.history)
        HISTORY[activityId] = ActivityState(
            navigatorActivity.resultCallback,
            navigatorActivity.resultOrCancelCallback,
            navigatorActivity.externResultCallback,
            navigatorActivity.permissionRequest,
            history
        )
        localActivityId = activityId
    }
}

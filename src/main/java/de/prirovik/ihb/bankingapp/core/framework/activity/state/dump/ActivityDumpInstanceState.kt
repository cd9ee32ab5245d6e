/*
 * Stores the activity's fragment history inside the outgoing Bundle as serializable dumps and
 * rebuilds it from there. save turns each fragment in the navigator history into a FragmentDump
 * and wraps them in one FragmentDumpHistory. restore creates a fresh fragment for each dump,
 * reloads its custom state and rebuilds the navigator in the saved order. Both casts to
 * SingleFragmentNavigator throw ClassCastException if the activity uses another navigator type.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity.state.dump

import android.os.Bundle
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.SingleFragmentNavigator
import de.prirovik.ihb.bankingapp.core.framework.activity.state.ActivityInstanceState
import de.prirovik.ihb.mobile.app.R

/**
 * Speichert die Fragmente direkt, wenn die Activity ersetzt wird
 */
internal class ActivityDumpInstanceState : ActivityInstanceState {
    companion object {
        private const val BUNDLE_NAME = "FRAGMENT_HISTORY"
    }

    /**
     * For dumps A, B and C, A and B go back into the navigator history and C is started at once as
     * the visible fragment. Without a saved Bundle or a stored history nothing happens.
     */
    private fun restore(fragmentNavigator: SingleFragmentNavigator, savedInstanceState: Bundle?) {
        val history = savedInstanceState?.getSerializable(BUNDLE_NAME) as FragmentDumpHistory?
        if (history != null) {
            val actualFragmentCount = history.fragments.size
            repeat(actualFragmentCount) { index ->
                val dump = history.fragments[index]
                val restoredFragment = fragmentNavigator.instantiateFragment(
                    dump.fragmentClass,
                    dump.fragmentArguments
                )
                // Custom state is loaded before the fragment is added to history or started, so it
                // is in place before the fragment is shown.
                restoredFragment.loadCustomState(dump.fragmentState)
                if (index < history.fragments.size - 1)
                    fragmentNavigator.history.add(restoredFragment)
                else
                    fragmentNavigator.startFragment(
                        restoredFragment,
                        R.anim.show_instant,
                        R.anim.hide_instant,
                        -1,
                        -1
                    )
            }
        }
    }

    /**
     * Writes nothing when the history is empty, so a later restore finds no entry and leaves the
     * navigator untouched.
     */
    private fun save(fragmentNavigator: SingleFragmentNavigator, outState: Bundle) {
        val tempHistory = fragmentNavigator.history
        if (tempHistory.size > 0) {
            var history = mutableListOf<FragmentDump>()
            for (fragment in tempHistory)
                history.add(FragmentDump(fragment))

            outState.putSerializable(
                BUNDLE_NAME,
                FragmentDumpHistory(
                    history
                )
            )
        }
    }

    override fun restoreInstanceState(
        navigatorActivity: NavigatorActivity,
        savedInstanceState: Bundle?
    ) {
        restore(
            navigatorActivity.fragmentNavigator as SingleFragmentNavigator,
            savedInstanceState
        )
    }

    /**
     * Nothing to do here, because all state lives in the Bundle rather than in this object.
     */
    override fun resumeInstanceState(navigatorActivity: NavigatorActivity) {
    }

    override fun saveInstanceState(navigatorActivity: NavigatorActivity, outState: Bundle) {
        save(navigatorActivity.fragmentNavigator as SingleFragmentNavigator, outState)
    }
}

/*
 * Forwards "next step" settings to the fragment currently on top of the context's
 * NavigatorActivity navigator, cast to ProzessFragment. Each public method looks that fragment up
 * again on every call, so settings go to whichever page is showing at that moment, and nothing is
 * held between calls.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity

/**
 * Navigator to the next [ProzessFragment] according to its implemented [ProzessNavigation].
 * Uses the [FragmentNavigator] of [NavigatorActivity] to startFragment the next [ProzessFragment] in the history stack.
 */
object ProzessNavigator {

    /**
     * Both casts throw if the context is not a NavigatorActivity or if the current fragment is
     * null or not a ProzessFragment, so callers must be inside a process page.
     */
    private fun getProzessFragment(context: Context): ProzessFragment {
        val activity = (context as NavigatorActivity)
        val currentFragment = activity.fragmentNavigator.currentFragment
        return currentFragment as ProzessFragment
    }

    fun startNextNavigation(context: Context, navigation: ProzessNavigation, withAnimation: Boolean) {
        val fragment = getProzessFragment(context)
        // The navigation is stored before startNextPage runs, so the page change can use this
        // navigation.
        fragment.setNextProzessNavigation(navigation)
        fragment.startNextPage(withAnimation)
    }

    fun disableNextNavigation(context: Context) {
        val fragment = getProzessFragment(context)
        fragment.resetNextProzessNavigations()
    }

    fun enableNextButton(context: Context, @StringRes textId: Int, clickListener: View.OnClickListener) {
        // Wraps the text resource and click listener in a ButtonNavigation whose third argument is
        // null.
        getProzessFragment(context).setNextProzessNavigation(ProzessFragment.ButtonNavigation(textId, clickListener, null))
    }

    fun enableNextNavigation(context: Context, navigation: ProzessNavigation) {
        getProzessFragment(context).setNextProzessNavigation(navigation)
    }
}

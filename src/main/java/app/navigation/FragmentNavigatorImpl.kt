/*
 * navigate chooses the starter by the navigation's type. The result variants and
 * getModalNavigation always go to the activity starter. retrieveNavigation goes to the fragment
 * starter, which reads back the navigation a fragment was opened with.
 */
package app.navigation

import android.content.Context
import app.animation.AnimationPair
import de.prirovik.ihb.bankingapp.core.framework.activity.ModalFragmentActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultOrCancelCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentActivityNavigation

/**
 * Starts a normal fragment navigation in the current activity and a modal one in its own modal
 * activity; navigations that wait for a result always open modally.
 */
class FragmentNavigatorImpl constructor(private val fragmentNavigationStarter: FragmentNavigationStarter,
                                        private val activityNavigationStarter: ActivityNavigationStarter) {

    fun navigate(context: Context, navigation: FragmentNavigation, animationIds: AnimationPair?) {
        // Only the Modal type takes the activity path; every other type is shown as a fragment in
        // the current activity.
        if (navigation.type == FragmentNavigation.Type.Modal)
            activityNavigationStarter.startActivity(context, navigation, animationIds)
        else
            fragmentNavigationStarter.startFragment(context, navigation, animationIds)
    }

    fun navigateForResult(context: Context, navigation: FragmentNavigation, resultCallback: ResultCallback, animation: AnimationPair?) {
        // No type check here: even a navigation that is not modal is started through the activity
        // starter, because a result needs an activity to come back to.
        activityNavigationStarter.startActivityForResult(context, navigation, resultCallback, animation)
    }

    fun navigateForResultOrCancel(context: Context, navigation: FragmentNavigation, resultOrCancelCallback: ResultOrCancelCallback, animation: AnimationPair?) {
        activityNavigationStarter.startActivityForResultOrCancel(context, navigation, resultOrCancelCallback, animation)
    }

    /**
     * Nullable, since the fragment starter may find no navigation of that class for the fragment.
     */
    fun <T : FragmentNavigation> retrieveNavigation(fragment: BaseFragment, navigationClass: Class<T>): T? {
        return fragmentNavigationStarter.getFragmentNavigation(fragment, navigationClass)
    }

    /**
     * Gives the navigation a modal activity was opened with.
     */
    fun getModalNavigation(modalFragmentActivity: ModalFragmentActivity): ModalFragmentActivityNavigation {
        return activityNavigationStarter.getModalNavigation(modalFragmentActivity)
    }
}

/*
 * Routes every navigation request to a fragment, activity or external navigator according to the
 * navigation's runtime type. Each call first passes the caller's context through ContextResolver
 * and forwards the resolved one. navigate covers external, fragment and activity navigations. The
 * for-result dispatchers accept only internal navigations, so external for-result launches go
 * through navigateExternForResult directly. The class also exposes ways to read back the
 * navigation a screen was opened with.
 */
package app.navigation

import android.app.Activity
import android.content.Context

import app.animation.AnimationPair
import app.context2.ContextResolver
import de.prirovik.ihb.bankingapp.core.framework.activity.ModalFragmentActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ExternResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultOrCancelCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.InternNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentActivityNavigation

/**
 * The three navigators and the resolver are the only state, and they are all fixed at
 * construction.
 */
class NavigationDispatcher constructor(private val restoreContext: ContextResolver,
                                       private val navigatorFragmentImpl: FragmentNavigatorImpl,
                                       private val navigatorActivityImpl: ActivityNavigator,
                                       private val navigatorExternImpl: ExternNavigator) {

    /***** navigate internally or prepare external navigation *****/

    fun navigate(context: Context, navigation: BaseNavigation, animation: AnimationPair?) {

        //external navigation
        if(navigation is ExternActivityNavigation)
            // External is tested first, then fragment, then activity. A navigation matching more
            // than one type takes the first branch. A navigation of none of the three types is
            // dropped without any effect.
            navigateExtern(context, navigation, animation)
        //navigate to a Fragment
        else if(navigation is FragmentNavigation)
            navigateFragment(context, navigation, animation)
        //navigate to Activity
        else if(navigation is ActivityNavigation)
            navigateActivity(context, navigation, animation)
    }

    /**
     * If the internal navigation is neither a FragmentNavigation nor an ActivityNavigation,
     * nothing happens and resultCallback is never invoked.
     */
    fun navigateForResult(context: Context, navigation: InternNavigation, resultCallback: ResultCallback, animation: AnimationPair?) {
         if(navigation is FragmentNavigation)
            navigateFragmentForResult(context, navigation, resultCallback, animation)
         else if(navigation is ActivityNavigation)
            navigateActivityForResult(context, navigation, resultCallback, animation)
    }

    /**
     * This works the same as navigateForResult, but for the callback that also covers
     * cancellation. An unmatched navigation type again does nothing.
     */
    fun navigateForResultOrCancel(context: Context, navigation: InternNavigation, resultOrCancelCallback: ResultOrCancelCallback, animation: AnimationPair?) {
        if(navigation is FragmentNavigation)
            navigateFragmentForResultOrCancel(context, navigation, resultOrCancelCallback, animation)
        else if(navigation is ActivityNavigation)
            navigateActivityForResultOrCancel(context, navigation, resultOrCancelCallback, animation)
    }

    /***** retrieve passed parameters from navigation *****/

    fun <T : ActivityNavigation> getActivityNavigation(activity: Activity, navigationClass: Class<T>): T
        = navigatorActivityImpl.retrieveNavigation(activity, navigationClass)

    /**
     * Unlike getActivityNavigation, this returns a nullable value, so callers must handle the case
     * where no navigation comes back.
     */
    fun <T : FragmentNavigation> getFragmentNavigation(fragment: BaseFragment, navigationClass: Class<T>): T?
        = navigatorFragmentImpl.retrieveNavigation(fragment, navigationClass)


    /***** returns modal navigation if activity is a modal activity *****/

    fun getModalNavigation(modalFragmentActivity: ModalFragmentActivity): ModalFragmentActivityNavigation
        = navigatorFragmentImpl.getModalNavigation(modalFragmentActivity)

    /***** navigation implementations *****/
    //navigates to an external activity
    fun navigateExtern(context: Context, navigation: ExternActivityNavigation, animation: AnimationPair?) {
        // The resolved context, not the caller's raw one, goes to the external navigator.
        navigatorExternImpl.start(
                context = restoreContext.resolveContext(context),

                navigation = navigation,
                animation = animation
        )
    }

    fun navigateActivity(context: Context, navigation: ActivityNavigation, animation: AnimationPair?) {
        // Activity launches also use the context returned by resolveContext.
        navigatorActivityImpl.start(
                context = restoreContext.resolveContext(context),
                navigation = navigation,
                animation = animation
        )
    }

    fun navigateFragment(context: Context, navigation: FragmentNavigation, animation: AnimationPair?) {
        // The fragment navigator takes the animation under the parameter name animationIds, unlike
        // the other navigators.
        navigatorFragmentImpl.navigate(
                context = restoreContext.resolveContext(context),
                navigation = navigation,
                animationIds = animation
        )
    }

    /**
     * This is reachable only by a direct call. navigateForResult accepts an InternNavigation, so
     * it never dispatches here.
     */
    fun navigateExternForResult(context: Context, navigation: ExternActivityNavigation, externResultCallback: ExternResultCallback, animation: AnimationPair?) {
        navigatorExternImpl.startForResult(
                context = restoreContext.resolveContext(context),
                navigation = navigation,
                externResultCallback = externResultCallback,
                animation = animation
        )
    }

    fun navigateActivityForResult(context: Context, navigation: ActivityNavigation, resultCallback: ResultCallback, animation: AnimationPair?) {
        // This forwards the plain result callback to the activity navigator after resolving the
        // context.
        navigatorActivityImpl.startForResult(
                context = restoreContext.resolveContext(context),
                navigation = navigation,
                resultCallback = resultCallback,
                animation = animation
        )
    }

    fun navigateActivityForResultOrCancel(context: Context, navigation: ActivityNavigation, resultOrCancelCallback: ResultOrCancelCallback, animation: AnimationPair?) {
        // This forwards the result-or-cancel callback to the activity navigator's matching entry
        // point.
        navigatorActivityImpl.startForResultOrCancel(
                context = restoreContext.resolveContext(context),
                navigation = navigation,
                resultOrCancelCallback = resultOrCancelCallback,
                animation = animation
        )
    }

    fun navigateFragmentForResult(context: Context, navigation: FragmentNavigation, resultCallback: ResultCallback, animation: AnimationPair?) {
        // The fragment navigator receives the callback here, so fragment results go through
        // FragmentNavigatorImpl rather than ActivityNavigator.
        navigatorFragmentImpl.navigateForResult(
                context = restoreContext.resolveContext(context),
                navigation = navigation,
                resultCallback = resultCallback,
                animation = animation
        )
    }

    fun navigateFragmentForResultOrCancel(context: Context, navigation: FragmentNavigation, resultOrCancelCallback: ResultOrCancelCallback, animation: AnimationPair?) {
        // This is the fragment counterpart of navigateActivityForResultOrCancel, with the same
        // context resolution before delegating.
        navigatorFragmentImpl.navigateForResultOrCancel(
                context = restoreContext.resolveContext(context),
                navigation = navigation,
                resultOrCancelCallback = resultOrCancelCallback,
                animation = animation
        )
    }
}

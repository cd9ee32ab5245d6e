/*
 * Wraps a NavigationDispatcher so that each retrieval or start of a navigation writes a log entry
 * through CategoryLogger and then hands the same arguments to the dispatcher. Each start method
 * logs before it delegates, so the entry is written even if the navigation itself then fails. The
 * two generic starters choose a log helper by checking the runtime type of the navigation. The
 * typed starters call their matching helper directly. The class holds no state of its own beyond
 * the two injected collaborators.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import app.animation.AnimationPair
import app.report.CategoryLogger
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
 * The internal constructor means only code in this module can build it; NavigationProvider.get()
 * is one way to obtain it.
 */
class NavigationFacade internal constructor(
    private val navigatorImpl: NavigationDispatcher,
    private val appLogger: CategoryLogger
) {

    //--Navigation Retrievers:
    fun <T : ActivityNavigation> getActivityNavigation(activity: Activity, navigationClass: Class<T>): T {
        // The log records only the requested class name, not which activity asked for it.
        logActivityRetrieval(activity, navigationClass)
        return navigatorImpl.getActivityNavigation(activity, navigationClass)
    }

    /**
     * The result is nullable because the dispatcher may find no matching navigation, and the
     * retrieval is logged whether or not one is found.
     */
    fun <T : FragmentNavigation> getFragmentNavigation(
        fragment: BaseFragment,
        navigationClass: Class<T>
    ): T? {
        logFragmentRetrieval(fragment, navigationClass)
        return navigatorImpl.getFragmentNavigation(fragment, navigationClass)
    }

    fun getModalNavigation(modalFragmentActivity: ModalFragmentActivity): ModalFragmentActivityNavigation {
        // Unlike the other retrievers, this one logs after delegating, because the logged name is
        // the fragmentClass of the navigation it returns.
        val modalNavigation = navigatorImpl.getModalNavigation(modalFragmentActivity)
        logModalRetrieval(modalNavigation)
        return modalNavigation
    }

    //--Navigation Starters:
    fun startBaseNavigation(context: Context, navigation: BaseNavigation, animation: AnimationPair?) {
        // The branches are tried in order and the first match wins, so an object of several of
        // these types gets only the first matching log. A navigation of none of them is not logged
        // but is still passed on below.
        when (navigation) {
            is ExternActivityNavigation -> logExternStart(navigation)
            is FragmentNavigation -> logFragmentStart(navigation)
            is ActivityNavigation -> logActivityStart(navigation)
        }

        // The generic navigate entry point is used, so the dispatcher picks the concrete route
        // itself rather than this facade.
        navigatorImpl.navigate(context, navigation, animation)
    }

    fun startExternNavigation(context: Context, externActivityNavigation: ExternActivityNavigation, animation: AnimationPair?) {
        // Extern starts log only a label with no class detail, because nothing is read from the
        // extern navigation.
        logExternStart(externActivityNavigation)
        navigatorImpl.navigateExtern(context, externActivityNavigation, animation)
    }

    fun startActivityNavigation(
        context: Context,
        activityNavigation: ActivityNavigation,
        animation: AnimationPair?
    ) {
        logActivityStart(activityNavigation)
        navigatorImpl.navigateActivity(context, activityNavigation, animation)
    }

    fun startFragmentNavigation(
        context: Context,
        fragmentNavigation: FragmentNavigation,
        animation: AnimationPair?
    ) {
        logFragmentStart(fragmentNavigation)
        navigatorImpl.navigateFragment(context, fragmentNavigation, animation)
    }

    fun startExternNavigationForResult(
        context: Context,
        externActivityNavigation: ExternActivityNavigation,
        externResultCallback: ExternResultCallback,
        animation: AnimationPair?
    ) {
        // Extern results use ExternResultCallback rather than the ResultCallback used by internal
        // navigations.
        logExternStartForResult(externActivityNavigation, externResultCallback)
        navigatorImpl.navigateExternForResult(
            context,
            externActivityNavigation,
            externResultCallback,
            animation
        )
    }

    fun startActivityNavigationForResult(
        context: Context,
        activityNavigation: ActivityNavigation,
        resultCallback: ResultCallback,
        animation: AnimationPair?
    ) {
        logActivityStartForResult(activityNavigation, resultCallback)
        navigatorImpl.navigateActivityForResult(
            context,
            activityNavigation,
            resultCallback,
            animation
        )
    }

    fun startActivityNavigationForResultOrCancel(
        context: Context,
        activityNavigation: ActivityNavigation,
        resultOrCancelCallback: ResultOrCancelCallback,
        animation: AnimationPair?
    ) {
        // The log label keeps the startNavigationForResult prefix and tells this variant apart
        // only by the ResultOrCancelCallback named in the label.
        logActivityStartForResultOrCancel(activityNavigation, resultOrCancelCallback)
        navigatorImpl.navigateActivityForResultOrCancel(
            context,
            activityNavigation,
            resultOrCancelCallback,
            animation
        )
    }

    fun startFragmentNavigationForResult(
        context: Context,
        fragmentNavigation: FragmentNavigation,
        resultCallback: ResultCallback,
        animation: AnimationPair?
    ) {
        logFragmentStartForResult(fragmentNavigation, resultCallback)
        navigatorImpl.navigateFragmentForResult(
            context,
            fragmentNavigation,
            resultCallback,
            animation
        )
    }

    fun startFragmentNavigationForResultOrCancel(
        context: Context,
        fragmentNavigation: FragmentNavigation,
        resultOrCancelCallback: ResultOrCancelCallback,
        animation: AnimationPair?
    ) {
        logFragmentStartForResultOrCancel(fragmentNavigation, resultOrCancelCallback)
        navigatorImpl.navigateFragmentForResultOrCancel(
            context,
            fragmentNavigation,
            resultOrCancelCallback,
            animation
        )
    }

    fun startInternNavigationForResult(
        context: Context,
        navigation: InternNavigation,
        resultCallback: ResultCallback,
        animation: AnimationPair?
    ) {
        // This when is a statement and is not exhaustive. A FragmentNavigation is matched before
        // an ActivityNavigation, and any other InternNavigation is navigated without a log.
        when (navigation) {
            is FragmentNavigation -> logFragmentStartForResult(navigation, resultCallback)
            is ActivityNavigation -> logActivityStartForResult(navigation, resultCallback)
        }

        // A single dispatcher method handles both fragment and activity targets here, unlike the
        // typed starters above.
        navigatorImpl.navigateForResult(context, navigation, resultCallback, animation)
    }

    fun startInternNavigationForResultOrCancel(
        context: Context,
        navigation: InternNavigation,
        resultOrCancelCallback: ResultOrCancelCallback,
        animation: AnimationPair?
    ) {
        // The same matching order and the same unlogged fallthrough apply as in
        // startInternNavigationForResult.
        when (navigation) {
            is FragmentNavigation -> logFragmentStartForResultOrCancel(
                navigation,
                resultOrCancelCallback
            )
            is ActivityNavigation -> logActivityStartForResultOrCancel(
                navigation,
                resultOrCancelCallback
            )
        }

        navigatorImpl.navigateForResultOrCancel(context, navigation, resultOrCancelCallback, animation)
    }

    //--Helpers:
    private fun <T> logActivityRetrieval(activity: Activity, navigationClass: Class<T>) {
        // The first argument is a fixed label naming the call and the navigation kind, and the
        // second is the detail, here the requested class's name.
        appLogger.log("retrieveNavigation(ActivityNavigation)", navigationClass.name)
    }

    private fun <T> logFragmentRetrieval(fragment: BaseFragment, navigationClass: Class<T>) {
        appLogger.log("retrieveNavigation(FragmentNavigation)", navigationClass.name)
    }

    private fun logModalRetrieval(modalFragmentActivityNavigation: ModalFragmentActivityNavigation) {
        // The detail is the fragment class that the modal navigation will show, read from the
        // returned navigation.
        appLogger.log("retrieveNavigation(ModalFragmentActivityNavigation)", modalFragmentActivityNavigation.fragmentClass.name)
    }

    private fun logExternStart(externActivityNavigation: ExternActivityNavigation) {
        // The detail is left empty because the extern navigation's contents are not inspected.
        appLogger.log("startNavigation(ExternActivityNavigation)", "")
    }

    private fun logExternStartForResult(
        externActivityNavigation: ExternActivityNavigation,
        externResultCallback: ExternResultCallback
    ) {
        appLogger.log("startNavigationForResult(ExternActivityNavigation, ExternResultCallback)", "")
    }

    private fun logActivityStart(activityNavigation: ActivityNavigation) {
        // For activity starts the detail is the target activity class name.
        appLogger.log("startNavigation(ActivityNavigation)",
            activityNavigation.activityClass.name
        )
    }

    private fun logActivityStartForResult(
        activityNavigation: ActivityNavigation,
        resultCallback: ResultCallback
    ) {
        appLogger.log("startNavigationForResult(ActivityNavigation, ResultCallback)",
            activityNavigation.activityClass.name
        )
    }

    private fun logActivityStartForResultOrCancel(
        activityNavigation: ActivityNavigation,
        resultOrCancelCallback: ResultOrCancelCallback
    ) {
        appLogger.log("startNavigationForResult(ActivityNavigation, ResultOrCancelCallback)",
            activityNavigation.activityClass.name
        )
    }

    private fun logFragmentStart(fragmentNavigation: FragmentNavigation) {
        appLogger.log("startNavigation(FragmentNavigation)",
            fragmentNavigation.fragmentClass.name
        )
    }

    private fun logFragmentStartForResult(
        fragmentNavigation: FragmentNavigation,
        resultCallback: ResultCallback
    ) {
        // For fragment starts the detail is the target fragment class name, and the callback is
        // used only to choose the label.
        appLogger.log("startNavigationForResult(FragmentNavigation, ResultCallback)",
            fragmentNavigation.fragmentClass.name
        )
    }

    private fun logFragmentStartForResultOrCancel(
        fragmentNavigation: FragmentNavigation,
        resultOrCancelCallback: ResultOrCancelCallback
    ) {
        appLogger.log("startNavigationForResult(FragmentNavigation, ResultOrCancelCallback)",
            fragmentNavigation.fragmentClass.name
        )
    }
}

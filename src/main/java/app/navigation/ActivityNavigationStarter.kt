/*
 * Turns each fragment navigation into an intent through the modal intent factory and hands it to
 * an activity starter, with an optional animation pair. The result variants act only when the
 * context is a NavigatorActivity. They first store the callback on that activity, then launch with
 * a fixed request code: 352 for result, 353 for result-or-cancel. getModalNavigation works in the
 * other direction and rebuilds a modal navigation from the intent a ModalFragmentActivity was
 * started with.
 */
package app.navigation

import android.content.Context
import android.content.Intent

import app.activity.ActivityResultStarter
import app.activity.ActivityStarter
import app.animation.AnimationPair
import de.prirovik.ihb.bankingapp.core.framework.activity.ModalFragmentActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultOrCancelCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentActivityNavigation
import modal.ModalIntentFactory
import modal.ModalNavigationFactory

/**
 * All four collaborators come in through the constructor, so one instance keeps no state of its
 * own beyond them.
 */
class ActivityNavigationStarter constructor(private val navigatorStartActivity: ActivityStarter,
                                            private val navigatorStartActivityForResult: ActivityResultStarter,
                                            private val getModalIntentByFragmentNavigation: ModalIntentFactory,
                                            private val getModalFragmentActivityNavigationByIntent: ModalNavigationFactory) {

    /**
     * The intent is built first and the callback is stored next, and only then is the activity
     * started. This way the callback is already set on the activity before the started screen can
     * return anything.
     */
    private fun startActivityWithCallback(context: NavigatorActivity, navigation: FragmentNavigation, dismissCallback: ResultCallback, animation: AnimationPair?) {
        val i: Intent = getModalIntentByFragmentNavigation.createIntent(context, navigation)
        // This is a plain assignment, so it replaces any callback left on this activity by an
        // earlier launch.
        context.resultCallback = dismissCallback

        // request code of a modal activity started for a result
        navigatorStartActivityForResult.startForResultWithTransition(context, i, 352, animation)
    }

    /**
     * This mirrors startActivityWithCallback but fills the separate resultOrCancelCallback field
     * and uses request code 353. The two kinds of launch therefore keep distinct request codes and
     * distinct callback slots.
     */
    private fun startActivityWithResultOrCancelCallback(context: NavigatorActivity, navigation: FragmentNavigation, resultOrCancelCallback: ResultOrCancelCallback, animation: AnimationPair?) {
        val i: Intent = getModalIntentByFragmentNavigation.createIntent(context, navigation)
        context.resultOrCancelCallback = resultOrCancelCallback

        // request code of a modal activity started for a result or a cancel
        navigatorStartActivityForResult.startForResultWithTransition(context, i, 353, animation)
    }

    /**
     * This launches without a callback, so any Context is accepted here and no NavigatorActivity
     * is needed.
     */
    fun startActivity(context: Context, fragmentNavigation: FragmentNavigation, animation: AnimationPair?) {
        val i: Intent = getModalIntentByFragmentNavigation.createIntent(context, fragmentNavigation)

        navigatorStartActivity.startActivity(context, i, animation)
    }

    fun startActivityForResult(context: Context, fragmentNavigation: FragmentNavigation, resultCallback: ResultCallback, animation: AnimationPair?) {
        // When the context is not a NavigatorActivity, nothing is started and the callback is
        // neither stored nor ever called.
        if(context is NavigatorActivity) {
            startActivityWithCallback(context, fragmentNavigation, resultCallback, animation)
        }
    }

    fun startActivityForResultOrCancel(context: Context, fragmentNavigation: FragmentNavigation, resultOrCancelCallback: ResultOrCancelCallback, animation: AnimationPair?) {
        // The same rule as startActivityForResult applies: a non-NavigatorActivity context makes
        // this call do nothing.
        if(context is NavigatorActivity) {
            startActivityWithResultOrCancelCallback(context, fragmentNavigation, resultOrCancelCallback, animation)
        }
    }

    /**
     * Reads the navigation back from the intent this modal activity was launched with.
     */
    fun getModalNavigation(modalFragmentActivity: ModalFragmentActivity): ModalFragmentActivityNavigation {
        return getModalFragmentActivityNavigationByIntent.createNavigation(modalFragmentActivity.intent)
    }
}

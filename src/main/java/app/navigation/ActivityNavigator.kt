/*
 * Each start path turns the navigation into an intent with ActivityNavigationBundler and gives it,
 * with an optional animation, to one of the two starters. retrieveNavigation is the reverse step,
 * parsing the started activity's intent back into the requested navigation class. The two result
 * paths differ only in which callback slot of the NavigatorActivity they fill and which request
 * code they pass.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import app.activity.ActivityResultStarter
import app.activity.ActivityStarter
import app.animation.AnimationPair
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultOrCancelCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation_bundler.ActivityNavigationBundler

/**
 * Starts the activity of an ActivityNavigation with the navigation serialized into its intent.
 * The result variants keep the callback on the starting NavigatorActivity and do nothing from any
 * other context.
 */
class ActivityNavigator constructor(private val navigatorStartActivity: ActivityStarter,
                                    private val navigatorStartActivityForResult: ActivityResultStarter) {

    fun start(context: Context, navigation: ActivityNavigation, animation: AnimationPair?) {
        navigatorStartActivity.startActivity(context, ActivityNavigationBundler.serialize(context, navigation), animation)
    }

    fun startForResult(context: Context, navigation: ActivityNavigation, resultCallback: ResultCallback, animation: AnimationPair?) {
        if (context is NavigatorActivity) {
            // The callback is stored before the launch so it is in place when the result arrives;
            // a later call from the same activity assigns over it.
            context.resultCallback = resultCallback
            // ResultCallback.REQUEST_CODE tags the launch so its result can be told apart from one
            // started by startForResultOrCancel.
            navigatorStartActivityForResult.startForResultWithTransition(context,
                ActivityNavigationBundler.serialize(context, navigation), ResultCallback.REQUEST_CODE, animation)
        }
    }

    fun startForResultOrCancel(context: Context, navigation: ActivityNavigation, resultOrCancelCallback: ResultOrCancelCallback, animation: AnimationPair?) {
        if (context is NavigatorActivity) {
            // Same as startForResult, but fills the result-or-cancel slot and uses its own request
            // code.
            context.resultOrCancelCallback = resultOrCancelCallback
            navigatorStartActivityForResult.startForResultWithTransition(context,
                ActivityNavigationBundler.serialize(context, navigation), ResultOrCancelCallback.REQUEST_CODE, animation)
        }
    }

    fun <T : ActivityNavigation> retrieveNavigation(activity: Activity, navigationClass: Class<T>): T {
        // Reads the intent of the given activity, so it only works in an activity started through
        // start or a result variant, and navigationClass must match the class that was serialized.
        return ActivityNavigationBundler.parse(activity.intent, navigationClass)
    }
}

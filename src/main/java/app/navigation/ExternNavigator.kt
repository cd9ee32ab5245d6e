/*
 * Unlike ActivityNavigator, the intent is built by the navigation itself through createIntent
 * instead of by a serializer. Both paths use the same two starters; startForResult additionally
 * passes ExternResultCallback.REQUEST_CODE and hands over the callback.
 */
package app.navigation

import android.content.Context
import app.activity.ActivityResultStarter
import app.activity.ActivityStarter
import app.animation.AnimationPair
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ExternResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation

/**
 * Fires the intent of an ExternActivityNavigation. For a result the callback learns its start
 * navigation and is kept on the starting NavigatorActivity; other contexts start nothing.
 */
class ExternNavigator constructor(private val navigatorStartActivity: ActivityStarter,
                                  private val navigatorStartActivityForResult: ActivityResultStarter) {

    fun start(context: Context, navigation: ExternActivityNavigation, animation: AnimationPair?) {
        navigatorStartActivity.startActivity(context, navigation.createIntent(context), animation)
    }

    fun startForResult(context: Context, navigation: ExternActivityNavigation, externResultCallback: ExternResultCallback, animation: AnimationPair?) {
        if (context is NavigatorActivity) {
            // The callback gets its navigation before the launch, so both are kept together for
            // when the result returns.
            externResultCallback.setStartNavigation(navigation)
            // Assigned before the launch, so the callback is set by the time the result comes
            // back.
            context.externResultCallback = externResultCallback
            navigatorStartActivityForResult.startForResultWithTransition(context,
                navigation.createIntent(context), ExternResultCallback.REQUEST_CODE, animation)
        }
    }
}

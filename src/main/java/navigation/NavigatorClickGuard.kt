/*
 * Blocks clicks until the next resume when given a NavigatorActivity; any other context is
 * ignored.
 */
package navigation

import android.content.Context
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity

class NavigatorClickGuard {

    fun guardClicks(context: Context) {
        if (context is NavigatorActivity) {
            preventClicks(context)
        }
    }

    private fun preventClicks(navigatorActivity: NavigatorActivity) {
        navigatorActivity.preventAllClicksUntilResume()
    }
}

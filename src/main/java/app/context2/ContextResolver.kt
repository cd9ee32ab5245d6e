/*
 * Returns the Context to use: an Activity is passed through ActivityResolver, with a fallback to
 * the application context when that gives null, and any other context is returned unchanged.
 */
package app.context2

import android.app.Activity
import android.content.Context
import app.activity.ActivityResolver

class ContextResolver(
    private val restoreActivity: ActivityResolver,
    private val getAppContext: AppContextProvider
) {
    fun resolveContext(context: Context): Context {
        return when (context) {
            is Activity -> restoreActivity.resolveActivity(context) ?: getAppContext.appContext
            else -> context
        }
    }
}

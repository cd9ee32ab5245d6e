/*
 * Serializable base for actions that pair a button-label string resource with navigation run on a
 * NavigatorActivity.
 */
package app.navigation.action

import androidx.annotation.StringRes
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import java.io.Serializable

abstract class NavigationAction(@StringRes val buttonText: Int) : Serializable {
    abstract fun navigate(navigatorActivity: NavigatorActivity)
}

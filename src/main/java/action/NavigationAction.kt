/*
 * Wraps a prebuilt navigation so that it can be started through the Action interface with any
 * Context.
 */
package action

import android.content.Context
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation

class NavigationAction(private val navigation: BaseNavigation) : Action {

   override fun perform(context: Context) {
      Navigator.startNavigation(context, navigation)
   }
}

/*
 * Starts a permission request from an action, and subclasses supply the request together with its
 * granted callback.
 */
package action

import android.content.Context
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequest
import de.prirovik.ihb.bankingapp.core.framework.permissions.Permissions

open class PermissionAction(private val permissionRequest: PermissionRequest) : Action {

   override fun perform(context: Context) {
      // The context must be a NavigatorActivity, otherwise this cast throws ClassCastException.
      Permissions.requestPermission(context as NavigatorActivity, permissionRequest)
   }
}

/*
 * Models one runtime permission request: subclasses fix the permission and its rationale text and
 * react to a grant. By default, a denial opens a dialog. Its positive button leads to the app
 * settings screen, and its negative button calls a hook that does nothing unless overridden.
 */
package de.prirovik.ihb.bankingapp.core.framework.permissions

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.settings.AppSettingsNavigation
import de.prirovik.ihb.mobile.app.R

abstract class PermissionRequest(
    private val context: Context,
    val permission: String,
    @StringRes
    private val messageResId: Int
) {

    /**
     * Called by the caller once the permission is held, whether it was already granted or newly
     * granted.
     */
    abstract fun onPermissionGranted()

    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.permission_denied_title)
        builder.setMessage(messageResId)
        builder.setPositiveButton(R.string.permission_denied_button_positive) { dialog, which ->
            startSettings()
        }
        builder.setNegativeButton(R.string.permission_denied_button_negative) { dialog, which ->
            onPermissionDeniedAfterSettingsDialog()
        }
        builder.show()
    }

    protected open fun onPermissionDeniedAfterSettingsDialog() {}

    private fun startSettings() {
        Navigator.startNavigation(context, AppSettingsNavigation())
    }

    /**
     * Default handling ignores the permanently flag and shows the same settings dialog in both
     * cases.
     */
    open fun onPermissionDenied(permanently: Boolean) {
        showSettingsDialog()
    }

}

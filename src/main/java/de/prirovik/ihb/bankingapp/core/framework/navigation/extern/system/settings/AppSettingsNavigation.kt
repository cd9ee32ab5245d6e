/*
 * Builds the intent for the system's details page of the running app.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation

/**
 * Opens the system settings screen of this app, where the user can grant a denied permission.
 */
class AppSettingsNavigation : ExternActivityNavigation() {

    override fun createIntent(context: Context): Intent {
        // The package URI built from context.packageName selects whose details are shown, so the
        // page always belongs to the app that opens it.
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    }
}

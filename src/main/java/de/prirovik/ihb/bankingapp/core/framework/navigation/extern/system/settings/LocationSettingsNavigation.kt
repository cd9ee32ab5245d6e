/*
 * Supplies the intent that opens the system location settings as an external navigation target.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings

import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation

class LocationSettingsNavigation : ExternActivityNavigation() {

    override fun createIntent(context: Context): Intent {
        // Implicit action-only intent, with no component or extras.
        return Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }
}

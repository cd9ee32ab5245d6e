/*
 * Opens the phone dialer with a number filled in, logging an analytics event each time the Intent
 * is built.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation
import app.region.SettingsAction

class DialNavigation(private val phoneNumber: String) : ExternActivityNavigation() {
    override fun createIntent(context: Context): Intent {

        // Tracking
        AnalyticsTracker.trackEvent(SettingsAction.Event.Call)

        // ACTION_DIAL only shows the number, e.g. "tel:0301234"; the user still starts the call.
        return Intent(Intent.ACTION_DIAL, Uri.parse("$URI_DIAL_PREFIX$phoneNumber"))
    }

    companion object {
        private const val URI_DIAL_PREFIX = "tel:"
    }
}

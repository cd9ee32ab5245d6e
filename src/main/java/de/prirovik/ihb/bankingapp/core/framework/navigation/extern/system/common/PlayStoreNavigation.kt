/*
 * Builds the intent that the external-activity navigation base class launches to show a store
 * details page for a fixed application id.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common

import android.content.Context
import android.content.Intent
import android.net.Uri

import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation

/**
 * Opens this app's own store listing, built from the production application id.
 */
class PlayStoreNavigation : ExternActivityNavigation() {

    override fun createIntent(context: Context): Intent {
        // The id is appended to the market scheme URI, which store apps resolve to that listing.
        val uri = Uri.parse("market://details?id=" + PRODUKTION_APPLICATION_ID)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store activity off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        return intent;
    }
}

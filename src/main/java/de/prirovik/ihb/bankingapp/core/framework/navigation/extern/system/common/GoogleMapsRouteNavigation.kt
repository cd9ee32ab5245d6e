/*
 * Builds an Intent that starts route guidance to a coordinate, limited to the Google Maps app
 * package.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation

class GoogleMapsRouteNavigation(private val latitude: Double, private val longitude: Double) : ExternActivityNavigation() {

    override fun createIntent(context: Context): Intent {
        // For 52.5 and 13.4 this gives "q=52.5,13.4", so the URI is
        // "google.navigation:q=52.5,13.4"; Kotlin writes doubles with a dot in any locale.
        val params = "q=$latitude,$longitude"
        val navigationIntent = Intent(Intent.ACTION_VIEW, Uri.parse(URI_NAVIGATION_PREFIX + params))
        // With the package fixed, starting the Intent fails when that app is not installed instead
        // of offering a chooser.
        navigationIntent.setPackage(PACKAGE_GOOGLE_MAPS)
        return navigationIntent
    }

    companion object {
        private const val URI_NAVIGATION_PREFIX = "google.navigation:"
        private const val PACKAGE_GOOGLE_MAPS = "com.google.android.apps.maps"
    }
}

/*
 * Builds an Intent that starts route navigation to a coordinate in the Petal Maps app through its
 * deep link scheme.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation

class PetalMapsRouteNavigation(private val latitude: Double, private val longitude: Double) : ExternActivityNavigation() {
    override fun createIntent(context: Context): Intent {
        val deeplink = "$URI_NAVIGATION_PREFIX" +
                "daddr=$latitude,$longitude"

        val huaweiMapsApp = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        // Restricting the Intent to this package means no other app can handle the link.
        huaweiMapsApp.setPackage(PACKAGE_PETAL_MAPS)
        return huaweiMapsApp
    }

    companion object {
        private const val URI_NAVIGATION_PREFIX = "petalmaps://navigation?"
        private const val PACKAGE_PETAL_MAPS = "com.huawei.maps.app"
    }
}

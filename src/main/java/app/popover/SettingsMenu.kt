/*
 * Builds the settings section of the popover menu, placing four fixed entries between two optional
 * ones, so the section holds four to six entries. Each optional entry depends on a check made
 * while buildItems runs, and the list keeps the order of the add calls.
 */
package app.popover

import de.prirovik.ihb.bankingapp.feature.benachrichtigung.BenachrichtigungenNavigation
import de.prirovik.ihb.bankingapp.feature.farbdarstellung.FarbdarstellungNavigation
import de.prirovik.ihb.bankingapp.feature.information.app.AppInformationenNavigation
import de.prirovik.ihb.bankingapp.feature.information.impressum.ImpressumNavigation
import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppGeraeteNavigation
import de.prirovik.ihb.bankingapp.feature.sperrzeit.SperrzeitEinstellenNavigation
import de.prirovik.ihb.mobile.app.R
import app.demo.DemoSession
import app.features.FeatureFactory
import ui.menu.MenuItem2 as MenuItem
import ui.menu.MenuSection

object SettingsMenu {

    fun buildMenu(appFeatures: FeatureFactory) = MenuSection(
        R.string.toolbar_einstellungen,
        buildItems(appFeatures)
    )

    private fun buildItems(appFeatures: FeatureFactory) = buildList {
        // The notifications entry appears when Play services are usable or, failing that, when a
        // demo session is logged in. Because of short-circuit evaluation, DemoSession.isLoggedIn()
        // is called only when the first check is false.
        if (appFeatures.createPlayServicesFeature().isPlayServicesUsable || DemoSession.isLoggedIn()) {
            add(MenuItem(R.drawable.ic_popover_notification, R.string.toolbar_einstellungen_benachrichtigungen, BenachrichtigungenNavigation()))
        }

        add(MenuItem(R.drawable.ic_popover_app_imprint, R.string.toolbar_einstellungen_impressum, ImpressumNavigation()))
        add(MenuItem(R.drawable.ic_popover_app_infos, R.string.toolbar_einstellungen_appinformationen, AppInformationenNavigation()))
        add(MenuItem(R.drawable.ic_popover_edit_colors, R.string.toolbar_einstellungen_farbdarstellung, FarbdarstellungNavigation()))
        add(MenuItem(R.drawable.ic_popover_logout_timer, R.string.toolbar_einstellungen_sperrzeiteinstellen, SperrzeitEinstellenNavigation()))

        // The SecureAppGeraeteNavigation entry is added last, after the fixed entries, and only
        // when the flag feature is enabled.
        if (appFeatures.createFlagFeature().isEnabled) {
            add(MenuItem(R.drawable.ic_popover_secure_app, R.string.toolbar_einstellungen_secureappverwalten, SecureAppGeraeteNavigation()))
        }

    }
}

/*
 * Builds the app-information settings screen on the shared selection-list fragment. It sets the
 * screen's event destination and title, appends a version footer, then supplies two entries. The
 * privacy entry navigates to its own screen. The terms entry runs a callback that opens a dialog
 * instead of navigating.
 */
package appinfo

import android.os.Bundle
import android.view.View
import app.di.FeatureServices
import app.selection.BadgeSelectFragment
import app.selection.CallbackItem
import app.selection.NavigationItem
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.view.VersionView
import de.prirovik.ihb.bankingapp.feature.information.agb.AgbDialog
import de.prirovik.ihb.bankingapp.feature.information.datenschutz.DatenschutzNavigation
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

/**
 * App-Informationen: the entries for the privacy policy and the terms and conditions, with the
 * app version below the list.
 */
class AppInformationenFragment : BadgeSelectFragment() {

    /**
     * Reports this screen as the AppInfo destination of the settings events.
     */
    override fun getEventName() = SettingsAction.Destination.AppInfo

    override fun getDisplayTitle(): String = getString(R.string.toolbar_einstellungen_appinformationen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The false selectable flag keeps the version row from reacting to taps. The footer is
        // added before setItems fills the list.
        binding.listView.addFooterView(VersionView(context), null, false)

        setItems(
            listOf(
                NavigationItem(context, R.string.appinformationen_datenschutz, DatenschutzNavigation()),
                CallbackItem(context, R.string.appinformationen_agb) {
                    // Opens the terms dialog with the terms information from FeatureServices and
                    // the app's owner store.
                    AgbDialog.show(context, FeatureServices.agbInformation(), App.ownerStore)
                }
            )
        )
    }
}

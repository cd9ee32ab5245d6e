/*
 * Builds the transfer section of the popover menu from six independent feature checks, each adding
 * at most one entry, so the section holds zero to six entries in the order shown. Most entries
 * carry a navigation target. The QR-code and photo entries instead carry permission actions built
 * with the Context passed through buildMenu.
 */
package app.popover

import android.content.Context
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.ZendetixAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.umbuchung.UmbuchungNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.liste.empfaenger.EmpfaengerNavigation
import de.prirovik.ihb.mobile.app.R
import action.PhotoTransferPermissionAction
import action.QrCodeScanPermissionAction
import app.accounts.features.AccountAppFeatures
import ui.menu.MenuItem2 as MenuItem
import ui.menu.MenuSection

object TransferMenu {

    fun buildMenu(context: Context, kontenAppFeatures: AccountAppFeatures) = MenuSection(
        R.string.toolbar_torsafen,
        buildItems(context, kontenAppFeatures)
    )

    /**
     * No check depends on another. For example, if only the camera-only and detail features are
     * available, the list holds the QR-code entry followed by the sepaueberweisung entry.
     */
    private fun buildItems(context: Context, kontenAppFeatures: AccountAppFeatures) = buildList {
        if (kontenAppFeatures.createAccountReleaseFeature().isAvailable()) {
            add(MenuItem(R.drawable.ic_popover_repeated_transaction, R.string.toolbar_torsafen_zendetix, ZendetixAddNavigation()))
        }

        if (kontenAppFeatures.createAccountOverviewFeature().isAllowed) {
            add(MenuItem(R.drawable.ic_popover_transaction_contacts, R.string.toolbar_torsafen_vorlagen, EmpfaengerNavigation()))
        }

        if (kontenAppFeatures.createCameraOnlyFeature().isAvailable()) {
            add(MenuItem(R.drawable.ic_popover_qr_transaction, R.string.toolbar_torsafen_qrcodescannen, QrCodeScanPermissionAction(context)))
        }

        if (kontenAppFeatures.createCameraFeature().isAvailable()) {
            // The photo action receives both the Context and the permission check from
            // hardwareFeatures, while the QR action above receives only the Context.
            add(MenuItem(R.drawable.ic_popover_photo_transaction, R.string.toolbar_torsafen_fotoueberweisung, PhotoTransferPermissionAction(context, kontenAppFeatures.hardwareFeatures.permissionCheck())))
        }

        if (kontenAppFeatures.createAccountDeleteFeature().isAvailable()) {
            add(MenuItem(R.drawable.ic_popover_internal_transaction, R.string.toolbar_torsafen_umbuchen, UmbuchungNavigation()))
        }

        if (kontenAppFeatures.createAccountDetailFeature().isAvailable()) {
            add(MenuItem(R.drawable.ic_popover_sepa_transaction, R.string.toolbar_torsafen_sepaueberweisung, TorsafenAddNavigation()))
        }
    }
}

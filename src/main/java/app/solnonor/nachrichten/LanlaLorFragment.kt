/*
 * Shows the message overview as a badge selection screen with three entries. Each entry opens
 * NachrichtenNavigation for one message kind: ANTWORT for the inbox, ANFRAGE for the outbox and
 * ENTWURF for drafts. A menu adds an action that starts NachrichtSchreibenNavigation to write a
 * new message. The menu provider and the items are set up again each time the view is created, and
 * the menu is tied to the view lifecycle rather than to the fragment.
 */
package app.solnonor.nachrichten

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.selection.BadgeNavigationItem
import app.selection.BadgeSelectFragment
import app.selection.NavigationItem
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachricht.schreiben.NachrichtSchreibenNavigation
import de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachrichten.NachrichtenNavigation
import de.prirovik.ihb.bankingapp.json.KukoNachrichtenart
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

class LanlaLorFragment : BadgeSelectFragment() {

    override fun getEventName() = SettingsAction.Destination.MyMessages

    override fun getDisplayTitle() = getString(R.string.kontakt_solnonor_nachrichtenuebersicht_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the provider is registered with viewLifecycleOwner and RESUMED, the menu only
        // shows while the view is resumed and is removed when the view is destroyed. This keeps
        // repeated view creation from stacking duplicate menu entries.
        val host: MenuHost = requireActivity()
        host.addMenuProvider(object: MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_nachrichtenuebersicht, menu)
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning true marks the add action as handled. Returning false leaves any other
                // item to other menu providers.
                return when(menuItem.itemId) {
                    R.id.action_nachrichtenuebersicht_add -> {
                        openWriteMessage(); true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Only the inbox entry uses BadgeNavigationItem; the outbox and drafts entries are plain
        // NavigationItems.
        setItems(
            listOf(
                BadgeNavigationItem(
                    context,
                    R.string.kontakt_solnonor_nachrichtenuebersicht_eingang_title,
                    NachrichtenNavigation(KukoNachrichtenart.ANTWORT)
                )
            ,
                NavigationItem(
                    context,
                    R.string.kontakt_solnonor_nachrichtenuebersicht_ausgang_title,
                    NachrichtenNavigation(KukoNachrichtenart.ANFRAGE)
                )
            ,
                NavigationItem(
                    context,
                    R.string.kontakt_solnonor_nachrichtenuebersicht_entwuerfe_title,
                    NachrichtenNavigation(KukoNachrichtenart.ENTWURF)
                )
            )
        )
    }

    private fun openWriteMessage() {
        Navigator.startNavigation(context, NachrichtSchreibenNavigation())
    }
}

/*
 * Builds the contact section of the popover menu, choosing its entries from the feature set passed
 * in. buildMenu wraps the list from buildItems under the section title. buildItems queries each
 * feature while it runs, so a change in feature state appears only after the menu is built again.
 */
package app.popover

import de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten.MeineDatenNavigation
import de.prirovik.ihb.bankingapp.feature.kontakt.kontaktformular.KontaktformularNavigation
import de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.NachrichtenuebersichtNavigation
import de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachricht.schreiben.NachrichtSchreibenNavigation
import de.prirovik.ihb.bankingapp.feature.termin.anfrage.TerminanfrageNavigation
import de.prirovik.ihb.bankingapp.feature.termin.uebersicht.TerminuebersichtNavigation
import de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.TerminvereinbarungNavigation
import de.prirovik.ihb.mobile.app.R
import badges.PopoverBadge
import action.CallInstituteAction
import app.features.FeatureFactory
import ui.menu.MenuItem2 as MenuItem
import ui.menu.MenuSection

object ContactMenu {

    fun buildMenu(appFeatures: FeatureFactory) = MenuSection(
        R.string.toolbar_kontakt,
        buildItems(appFeatures)
    )

    /**
     * The section holds two to six entries. When every check is true, the list contains the data
     * entry, the call entry, two appointment entries and two message entries. When every check is
     * false, only the data entry and the single appointment entry remain.
     */
    private fun buildItems(appFeatures: FeatureFactory) = buildList {
        add(MenuItem(R.drawable.ic_popover_userdata, R.string.toolbar_kontakt_meinedaten, MeineDatenNavigation()))

        // The call entry is added only if a contact phone number is configured. The same feature
        // object type is then handed to the action, which dials or, without telephony, shows the
        // number.
        if (appFeatures.createTelephonyFeature().isConfigEnabled) {
            add(MenuItem(R.drawable.ic_popover_call, R.string.toolbar_kontakt_anrufen, CallInstituteAction(appFeatures.createTelephonyFeature())))
        }

        if (appFeatures.createActiveFeature().isActive()) {
            add(MenuItem(R.drawable.ic_popover_schedules, R.string.toolbar_kontakt_meinetermine, TerminuebersichtNavigation()))
            add(MenuItem(R.drawable.ic_popover_schedules_add, R.string.toolbar_kontakt_terminvereinbaren, TerminvereinbarungNavigation()))
        } else {
            add(MenuItem(R.drawable.ic_popover_schedules_add, R.string.toolbar_kontakt_terminvereinbaren, TerminanfrageNavigation()))
        }

        if (appFeatures.createConfigFeature().isAvailable()) {
            add(MenuItem(R.drawable.ic_popover_messages, R.string.toolbar_kontakt_meinenachrichten, NachrichtenuebersichtNavigation(), PopoverBadge(R.drawable.ic_popover_messages, R.drawable.ic_popover_messages_avail)))
            add(MenuItem(R.drawable.ic_popover_new_message, R.string.toolbar_kontakt_nachrichtschreiben, NachrichtSchreibenNavigation()))
        } else if (appFeatures.createReleaseOnlyFeature().isAvailable()) {
            add(MenuItem(R.drawable.ic_popover_new_message, R.string.toolbar_kontakt_nachrichtschreiben, KontaktformularNavigation()))
        }
    }
}

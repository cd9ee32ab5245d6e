/*
 * Builds the bank connections section of the popover menu as a titled MenuSection with three fixed
 * entries. Each entry pairs an icon, a label string and a navigation target. No feature checks
 * run, so every call yields the same three entries in the same order, and buildMenu needs no
 * arguments.
 */
package app.popover

import de.prirovik.ihb.bankingapp.feature.benutzer.sperren.ZugangSperrenNavigation
import de.prirovik.ihb.bankingapp.feature.konto.presentation.bearbeiten.KontenBearbeitenNavigation
import de.prirovik.ihb.bankingapp.feature.onlinepin.change.OnlinePinChangeNavigation
import de.prirovik.ihb.mobile.app.R
import ui.menu.MenuItem2 as MenuItem
import ui.menu.MenuSection

object BankConnectionsMenu {

    fun buildMenu() = MenuSection(
        R.string.toolbar_bankverbindungen,
        buildItems()
    )

    private fun buildItems() = buildList {
        add(MenuItem(R.drawable.ic_popover_edit_accounts, R.string.toolbar_bankverbindungen_bearbeiten, KontenBearbeitenNavigation()))
        add(MenuItem(R.drawable.ic_popover_change_pin, R.string.toolbar_bankverbindungen_onlinepinaendern, OnlinePinChangeNavigation()))
        add(MenuItem(R.drawable.ic_popover_lock, R.string.toolbar_bankverbindungen_bankingsperren, ZugangSperrenNavigation()))
    }
}

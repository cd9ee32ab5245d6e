/*
 * Assembles the five popover sections into one NavigationItems. The same AccountAppFeatures feeds
 * every feature-dependent builder, including the contact and settings builders, which accept it as
 * their FeatureFactory parameter.
 */
package app.popover

import android.content.Context
import app.accounts.features.AccountAppFeatures
import ui.menu.NavigationItems

object PopoverMenuFactory {
    fun createMenu(context: Context, kontenAppFeatures: AccountAppFeatures): NavigationItems = NavigationItems(
        bankAccounts = BankConnectionsMenu.buildMenu(),
        contact = ContactMenu.buildMenu(kontenAppFeatures),
        transfer = TransferMenu.buildMenu(context, kontenAppFeatures),
        cash = CashMenu.buildMenu(kontenAppFeatures),
        settings = SettingsMenu.buildMenu(kontenAppFeatures)
    )
}

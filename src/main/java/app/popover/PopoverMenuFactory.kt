package app.popover

import android.content.Context
import accounts.AccountAppFeatures
import ui.menu.NavigationItems

/**
 * Assembles all five popover sections from one feature source. The same instance feeds every
 * section builder.
 */
object PopoverMenuFactory {
    /**
     * The context is needed only by the transfer section, whose permission actions take it.
     */
    fun createMenu(context: Context, kontenAppFeatures: AccountAppFeatures): NavigationItems = NavigationItems(
        bankConnections = BankConnectionsMenu.buildMenu(),
        contactActions = ContactMenu.buildMenu(kontenAppFeatures),
        transferActions = TransferMenu.buildMenu(context, kontenAppFeatures),
        cashActions = CashMenu.buildMenu(kontenAppFeatures),
        settings = SettingsMenu.buildMenu(kontenAppFeatures)
    )
}

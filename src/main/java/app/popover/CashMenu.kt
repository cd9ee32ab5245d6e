/*
 * Builds the cash section of the popover menu from the account feature set. buildMenu wraps the
 * list from buildItems under the section title, and buildItems decides which entries to include
 * each time it runs.
 */
package app.popover

import de.prirovik.ihb.bankingapp.feature.geldautomaten.CashType
import de.prirovik.ihb.bankingapp.feature.geldautomaten.createSearchNavigation
import de.prirovik.ihb.bankingapp.feature.qualalix.start.QualalixSpardaBargeldStartNavigation
import de.prirovik.ihb.mobile.app.R
import app.accounts.features.AccountAppFeatures
import ui.menu.MenuItem2 as MenuItem
import ui.menu.MenuSection

object CashMenu {

    fun buildMenu(kontenAppFeatures: AccountAppFeatures) = MenuSection(
        R.string.toolbar_bargeld,
        buildItems(kontenAppFeatures)
    )

    private fun buildItems(kontenAppFeatures: AccountAppFeatures) = buildList {
        // The gated entry is added first when available. The section therefore holds either one
        // entry (the ATM search only) or two entries with the gated one on top.
        if (kontenAppFeatures.createGatedFeature().isAvailable()) {
            add(MenuItem(R.drawable.ic_popover_sparda_bargeld, R.string.toolbar_bargeld_spardabargeld, QualalixSpardaBargeldStartNavigation()))
        }
        add(MenuItem(R.drawable.ic_popover_cash_map, R.string.toolbar_bargeld_geldautomatensuche, createSearchNavigation(CashType.Bargeld, false)))
    }
}

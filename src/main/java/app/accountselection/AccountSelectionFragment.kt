/*
 * Wraps each account from navigation in an item whose select finishes the hosting activity with
 * that account as the result. initViews turns on single choice, shows the optional description and
 * then sets the items; the adapter receives a mutable copy of the item list. onCreate must assign
 * navigation first, since the title, the description and the items all read it.
 */
package app.accountselection

import android.content.Context
import android.os.Bundle
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.konto.presentation.auswahl.KontoAuswahlNavigation
import de.prirovik.ihb.bankingapp.feature.konto.presentation.auswahl.KontoAuswahlNavigationResult
import app.konto.display.AccountDisplay
import app.selection.SelectFragment

/**
 * Single-choice list of the accounts passed in through navigation; picking one finishes the screen
 * with that account as the result.
 */
class AccountSelectionFragment :
    SelectFragment<AccountDisplay>() {

    private lateinit var navigation: KontoAuswahlNavigation

    private fun showDescription() {
        // A null description shows no message at all.
        navigation.description?.let {
            showMessage(it)
        }
    }

    private fun loadAccounts() {
        setItems(
            navigation.konten.map {
                AccountSelectionItem(it)
            }
        )
    }

    /**
     * The views are filled from navigation, which onCreate assigns; initViews must therefore run
     * after onCreate has set it, or the lateinit access throws.
     */
    override fun initViews() {
        super.initViews()
        enableSingleChoice()
        showDescription()
        loadAccounts()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before any view setup or getDisplayTitle reads it.
        navigation = Navigator.retrieveNavigation(this, KontoAuswahlNavigation::class.java)
    }

    override fun getDisplayTitle(): String {
        return navigation.title
    }

    override fun createAdapter(
        context: Context,
        items: List<Item<AccountDisplay>>
    ): SortableListAdapter<Item<AccountDisplay>> {
        // toMutableList copies the list, so changes the adapter makes to its own list do not reach
        // the caller's list.
        return AccountAdapter(context, items.toMutableList())
    }

    inner class AccountSelectionItem(private val account: AccountDisplay) :
        Item<AccountDisplay> {

        override fun select() {
            // If the fragment is no longer attached to a navigator activity, the selection is
            // silently ignored.
            navigatorActivity?.finishWithResult(KontoAuswahlNavigationResult(account))
        }

        /**
         * Exposes the wrapped account unchanged; select sends that same object as the result.
         */
        override val value: AccountDisplay get() = account
    }
}

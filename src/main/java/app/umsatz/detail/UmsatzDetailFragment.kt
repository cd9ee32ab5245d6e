/*
 * Shows one Umsatz taken from the navigation object passed to this fragment. The screen shows the
 * amount with its currency and a list of formatted rows, and tapping the booking text row copies
 * its value. An options menu offers a return action that appears only when the feature for this
 * Umsatz is available. When that flow reports a Delete order, the screen is closed.
 */
package app.umsatz.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.binding.TransactionItemBinding
import app.confirmation.TransactionRowFormatter
import app.features.FeatureFactory
import app.konto.display.AmountCurrency
import app.transfer.OrderType
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigationResult
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.selbenor.rueckgabe.SelbenorRueckgabeNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.AuftragTextRenderer
import de.prirovik.ihb.bankingapp.feature.umsatz.details.UmsatzDetailNavigation
import de.prirovik.ihb.bankingapp.json.Umsatz
import de.prirovik.ihb.mobile.app.R

class UmsatzDetailFragment : BaseFragment() {

    private lateinit var binding: TransactionItemBinding
    /**
     * Assigned in onViewCreated, and the umsatz getter and menu callbacks read it, so they must
     * not run before then.
     */
    private lateinit var navigation: UmsatzDetailNavigation

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = TransactionItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMenuHost()

        navigation = Navigator.retrieveNavigation(this, UmsatzDetailNavigation::class.java)
        binding.betrag.setBetrag(AmountCurrency(
                umsatz.betrag, navigation.waehrung))

        AuftragTextRenderer().renderAuftragMap(
                context,
                binding.auftragtextContainer,
                TransactionRowFormatter().umsatzRows(umsatz)
        )
        setupBuchungstextClick()
    }

    // Lets the booking text row copy its value to the clipboard on click.
    private fun setupBuchungstextClick() {
        // Walks children from last to first and stops at the first row whose key label equals the
        // booking text string, so only that one row gets a listener.
        for (index in binding.auftragtextContainer.childCount - 1 downTo 0) {
            val childAt = binding.auftragtextContainer.getChildAt(index)
            val key = childAt.findViewById<TextView>(R.id.key).text.toString()
            if (key == getString(R.string.umsatzdetails_buchungstext)) {
                childAt.setOnClickListener {
                    // The key text serves as the clipboard label and the row's value text as the
                    // copied content.
                    DeviceUtils.copyToClipboard(key,
                            childAt.findViewById<TextView>(R.id.value).text.toString(), context)
                }
                break
            }
        }
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.umsatzdetails_title)
    }

    private fun initMenuHost() {
        val menuHost: MenuHost = requireActivity()

        // Bound to the view lifecycle at RESUMED, so the menu callbacks run only after
        // onViewCreated has assigned navigation, and the provider goes away when the view drops
        // below that state.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_selbenor_detail, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                val selbenorRueckgabeAction =
                        menu.findItem(R.id.action_selbenor_rueckgabe)
                // Evaluated whenever the menu is prepared, so the return action shows only while
                // the feature built for this Umsatz reports it available.
                selbenorRueckgabeAction.isVisible = FeatureFactory().createUmsatzFeature(
                        umsatz
                ).isAvailable()
            }

            // Returns true only for the return action to mark the click handled, and other items
            // fall through to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
                R.id.action_selbenor_rueckgabe -> {
                    openSelbenorRueckgabe()
                    true
                }
                else -> false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun openSelbenorRueckgabe() {
        val accountIban = navigation.kontoIban
        // Without an account IBAN the action does nothing.
        if (accountIban != null) {
            // This local shadows the navigation field and describes the return flow for the
            // current Umsatz.
            val navigation = SelbenorRueckgabeNavigation(
                    accountIban, umsatz.toSelbenor()
            )
            Navigator.startNavigationForResult(context, navigation, object : ResultCallback {
                override fun onResult(intent: Intent) {
                    val navigationResult = NavigationResult.retrieveNavigationResult(
                            intent, AuftragNavigationResult::class.java)
                    // A null result or any order type other than Delete leaves this screen open,
                    // while Delete pops it with instant animations.
                    if (navigationResult?.auftragType == OrderType.Delete) {
                        getFragmentNavigator().popFragment(
                                R.anim.show_instant, R.anim.hide_instant
                        )
                    }
                }
            })
        }
    }

    /**
     * Read through navigation on each access, so using it before onViewCreated assigns navigation
     * throws UninitializedPropertyAccessException.
     */
    private val umsatz: Umsatz
        private get() = navigation.umsatz
}

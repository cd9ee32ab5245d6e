/*
 * Shows one account's views as swipeable tabs. onCreate fetches the navigation object that carries
 * the account, and onCreateView inflates the binding. initViews builds the tab controller once,
 * wraps it in a pager adapter and links the tab strip to the view pager. initViews reads both
 * navigation and binding, so it must run after onCreate and onCreateView. The tab controller is
 * kept across later initViews calls until onDelete clears its fragments and drops it.
 */
package app.konto.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.KontoListenBinding
import app.fragmentpager.FragmentPage
import app.fragmentpager.FragmentPageAdapter
import app.konto.display.AccountDisplay
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.SingleFragmentNavigator
import de.prirovik.ihb.bankingapp.feature.auftrag.liste.zendetix.DauerauftraegeNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.liste.torsafen.UeberweisungenNavigation
import de.prirovik.ihb.bankingapp.feature.konto.presentation.details.KontoDetailNavigation
import de.prirovik.ihb.bankingapp.feature.konto.presentation.liste.KontoListenNavigation
import de.prirovik.ihb.bankingapp.feature.umsatz.liste.UmsaetzeNavigation
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.mobile.app.R
import ui.pager.InstantiatingPagerAdapter

class KontoTabsFragment : BindingFragment() {

    /**
     * Set in onCreate; getDisplayTitle and buildTabs read it, so calling either earlier throws
     * because the property is lateinit.
     */
    private lateinit var navigation: KontoListenNavigation
    private lateinit var binding: KontoListenBinding
    /**
     * Null before the first initViews and again after onDelete; while it is set, every initViews
     * reuses the same pages instead of rebuilding them.
     */
    private var tabController: FragmentPageAdapter? = null

    /**
     * Creates the controller only when none exists, so repeated view creation keeps one page list;
     * after releaseTabController the next call builds a new one.
     */
    private fun ensureTabController() {
        if (tabController == null) {
            tabController = FragmentPageAdapter(context, getFragmentNavigator() as SingleFragmentNavigator, buildTabs(navigation.konto))
        }
    }

    /**
     * The list order follows the statements below: a Giro account gives four pages (Umsaetze,
     * Dauerauftraege, Ueberweisungen, Kontodetails), and any other account type gives two
     * (Umsaetze, Kontodetails).
     */
    private fun buildTabs(konto: AccountDisplay): List<FragmentPage> {
        val pages = mutableListOf<FragmentPage>()
        pages += FragmentPage(UmsaetzeNavigation(konto), R.string.umsaetze_title)
        // Giro accounts additionally get standing order and transfer tabs
        if (konto.konto.typ === Konto.Typ.GiroKonto) {
            pages += FragmentPage(DauerauftraegeNavigation(konto), R.string.dauerauftraege_title)
            pages += FragmentPage(UeberweisungenNavigation(konto), R.string.ueberweisungen_title)
        }
        pages += FragmentPage(KontoDetailNavigation(konto), R.string.kontodetails_title)
        return pages
    }

    private fun releaseTabController() {
        // Clears the controller's fragments before dropping the reference, so nothing from the old
        // pages stays attached; a later initViews then starts from an empty controller.
        tabController?.clearFragments()
        tabController = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = KontoListenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = Navigator.retrieveNavigation(this, KontoListenNavigation::class.java)
    }

    override fun onDelete() {
        super.onDelete()
        releaseTabController()
    }

    override fun initViews() {
        ensureTabController()
        // tabController is non-null here because ensureTabController ran just before; a fresh
        // InstantiatingPagerAdapter is made on each call, while the controller behind it is
        // reused.
        binding.viewPager.adapter = InstantiatingPagerAdapter(this, tabController!!)
        // Must follow the adapter assignment, because setupWithViewPager fills the tabs from the
        // view pager's current adapter.
        binding.kontoListTabs.setupWithViewPager(binding.viewPager)
    }

    /**
     * The screen title is the account's own title, taken from the navigation object set in
     * onCreate.
     */
    override fun getDisplayTitle(): String = navigation.konto.title

    /**
     * This screen wires no actions and no presenters; the tabs' own fragments handle their
     * content.
     */
    override fun initActions() = Unit

    override fun initPresenters() = Unit

    /**
     * Narrows the base navigator to SingleFragmentNavigator; if the base returns another navigator
     * type, the cast throws ClassCastException.
     */
    override fun getFragmentNavigator(): SingleFragmentNavigator = super.getFragmentNavigator() as SingleFragmentNavigator
}

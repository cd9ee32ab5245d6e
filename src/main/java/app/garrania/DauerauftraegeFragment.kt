/*
 * Shows the standing orders of one account as a list. The account comes from the navigation object
 * read in onCreate. ZendetixLoader fetches the orders by that account's IBAN into the model's
 * ResultHolder, and DauerauftraegeListCallback, given the same holder, either fills the adapter or
 * leaves the flipper to show its empty or error state. Tapping a row opens that order's detail.
 * The options menu offers an add action depending on the account's features, and Zendetix events
 * trigger a fresh request.
 */
package app.garrania

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.binding.EmptyServiceListBinding
import app.di.FeatureServices
import app.events.EventType
import app.fragmentpager.EventAwareFragment
import app.login.features.KontoFeatureFactory
import app.presentation.ServiceListPresenter
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.view.ServiceEmptyViewFlipper
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.ZendetixAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.details.zendetix.ZendetixDetailNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.liste.zendetix.DauerauftraegeNavigation
import de.prirovik.ihb.bankingapp.json.Dauerauftraege
import de.prirovik.ihb.bankingapp.json.ZendetixKompakt
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.mobile.app.R

/**
 * Erzeugt eine vorgefertigte Liste aus verschiedenen [ZendetixKompakt].
 * So kann sich der Nutzer einen Überblick der verschiedenen laufenden Aufträge
 * anzeigen lassen.
 *
 */
class DauerauftraegeFragment : EventAwareFragment(EventType.Zendetix) {

	/**
	 * Navigationsobjekt dieser Ansicht.
	 *
	 * In diesem Fall beschreibt es das enthaltene Konto.
	 */
	private lateinit var navigation: DauerauftraegeNavigation

	private lateinit var listAdapter: ZendetixListAdapter

	private lateinit var binding: EmptyServiceListBinding

	/**
	 * Model and presenter share one ResultHolder: the loader writes into it, and initPresenters
	 * hands the same holder to the list callback.
	 */
	private val model = ZendetixModel()

	private val presenter = ZendetixLoader(
		model,
		FeatureServices.instance.zendetixService()
	)

	/**
	 * The item is cast to a nullable ZendetixKompakt, so a null entry at that position opens
	 * nothing.
	 */
	private fun onListItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
		(listAdapter.getItem(position) as ZendetixKompakt?)?.also {
			navigateToDetail(it)
		}
	}

	/**
	 * Reads binding, so this must run after onCreateView has assigned it; earlier access to the
	 * lateinit field throws UninitializedPropertyAccessException.
	 */
	override fun initActions() {
		binding.viewFlipper.setOnRetryClickListener { view ->
			this.onRetryClicked(view)
		}
		binding.listView.setOnItemClickListener { parent, view, position, id ->
			this.onListItemClick(parent, view, position, id)
		}
	}

	/**
	 * Creates a fresh, empty adapter each time; rows arrive later through
	 * DauerauftraegeListCallback.onNonEmptyList.
	 */
	override fun initViews() {
		// BaseAdapter wird initialisiert
		listAdapter = ZendetixListAdapter(context)
		// BaseAdapter wird der ListView übergeben
		binding.listView.adapter = listAdapter
		// Platzhalter-Text; wenn keine Daten angezeigt werden können
		binding.viewFlipper.setEmptyText(R.string.dauerauftraege_empty)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must be set before loadContent, onEvent, the menu or the navigate methods read
		// navigation.konto, since all of them use this lateinit field.
		navigation = Navigator.retrieveNavigation(
			this,
			DauerauftraegeNavigation::class.java
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val menuHost: MenuHost = requireActivity()
		// Bound to the view lifecycle with RESUMED, so the entries are present only while the view
		// is resumed and are removed together with the view.
		menuHost.addMenuProvider(
			object : MenuProvider {
				override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
					menuInflater.inflate(R.menu.menu_dauerauftraege, menu)
				}

				override fun onPrepareMenu(menu: Menu) {
					super.onPrepareMenu(menu)
					val addItem: MenuItem = menu.findItem(R.id.action_zendetix_add)
					val konto: Konto = this@DauerauftraegeFragment.navigation.konto.konto
					// The add entry is visible only when the account's KontoFeatureFactory feature
					// reports isAvailable() as true; otherwise it is hidden.
					addItem.isVisible =
						KontoFeatureFactory(konto).createKontoAwareFeature().isAvailable()
				}

				override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
					val menuItemHandler: Boolean
					// Returning true marks the add entry as handled; any other id returns false
					// and is left to other handlers.
					if (menuItem.itemId == R.id.action_zendetix_add) {
						navigateToAdd()
						menuItemHandler = true
					} else {
						menuItemHandler = false
					}
					return menuItemHandler
				}
			},
			getViewLifecycleOwner(),
			Lifecycle.State.RESUMED
		)
	}

	private fun navigateToAdd() {
		val konto = navigation.konto
		Navigator.startNavigation(context, ZendetixAddNavigation(konto))
	}

	private fun navigateToDetail(zendetix: ZendetixKompakt) {
		val konto = navigation.konto
		// This local shadows the navigation field; konto was already read from the field on the
		// line above.
		val navigation =
			ZendetixDetailNavigation(konto, zendetix)
		Navigator.startNavigation(context, navigation)
	}

	private fun onRetryClicked(view: View) {
		refresh()
	}

	override fun getDisplayTitle(): String = getString(R.string.dauerauftraege_title)

	/**
	 * Connects the view flipper and model.state to the list callback, so results the loader stores
	 * reach the display.
	 */
	override fun initPresenters() {
		val flipper = binding.viewFlipper
		val result = model.state
		addFragmentCallback(
			DauerauftraegeListCallback(context, flipper, result)
		)
	}

	override fun initPresets() {}

	/**
	 * load requests data only while the holder is not yet loaded, so repeated calls on this
	 * fragment instance reuse the stored list.
	 */
	override fun loadContent() {
		presenter.load(navigation.konto.iban)
	}

	/**
	 * Unlike load, refresh always sends a request, so every event fetches the list again.
	 */
	override fun onEvent() {
		presenter.refresh(navigation.konto.iban)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = EmptyServiceListBinding.inflate(inflater, container, false)
		return binding.root
	}

	private inner class DauerauftraegeListCallback(
		context: Context,
		flipper: ServiceEmptyViewFlipper,
		result: ResultHolder<Dauerauftraege>
	) :
		ServiceListPresenter<Dauerauftraege>(context, flipper, result) {

		/**
		 * Copies result.list into a new mutable list before handing it to the adapter.
		 */
		override fun onNonEmptyList(result: Dauerauftraege) {
			listAdapter.setItems(result.list.toMutableList())
		}
	}
}

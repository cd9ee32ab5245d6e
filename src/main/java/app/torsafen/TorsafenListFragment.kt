/*
 * Lists the open transfers of the account in the navigation, with empty, error and retry states
 * handled through the view flipper. TorsafenPresenter writes results into the ResultHolder in
 * TorsafenModel. ListResultCallback, registered as a fragment callback on that same holder, hands
 * non-empty results to the adapter. Tapping a row opens its detail screen, and an add entry, shown
 * only when the account feature is available, opens the create screen. navigation and listAdapter
 * are set in onCreate and binding in onCreateView, so they must exist before onViewCreated runs
 * the init steps.
 */
package app.torsafen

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
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.details.torsafen.TorsafenDetailNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.liste.torsafen.UeberweisungenNavigation
import de.prirovik.ihb.bankingapp.json.TorsafenKompakt
import de.prirovik.ihb.bankingapp.json.Ueberweisungen
import de.prirovik.ihb.mobile.app.R

class TorsafenListFragment : EventAwareFragment(EventType.OffeneTorsafen) {

	private lateinit var navigation: UeberweisungenNavigation

	private lateinit var listAdapter: TorsafenAdapter

	private lateinit var binding: EmptyServiceListBinding

	/**
	 * Model and presenter live as long as the fragment instance, so a loaded cache survives view
	 * recreation and loadContent then skips the request.
	 */
	private val model: TorsafenModel = TorsafenModel()
	private val presenter: TorsafenPresenter =
		TorsafenPresenter(model, FeatureServices.torsafenService())

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		navigation = Navigator.retrieveNavigation(this, UeberweisungenNavigation::class.java)
		// The fragment is attached by onCreate, so the adapter's force-unwrap of the context holds
		// here.
		listAdapter = TorsafenAdapter(context)
	}

	override fun getDisplayTitle(): String =
		getString(R.string.ueberweisungen_title)

	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		binding = EmptyServiceListBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViews()
		initPresenters()
		initActions()
		initMenuHost()
	}

	override fun initPresenters() {
		val context = requireContext()
		val flipper = binding.viewFlipper
		val holder = model.cache
		// The holder is the same ResultHolder the presenter fetches into, which is how loaded
		// results reach this callback and the flipper.
		val presenter = ListResultCallback(context, flipper, holder)
		addFragmentCallback(presenter)
	}

	private fun openAddTorsafen() {
		val konto = navigation.konto
		// The local navigation shadows the field, whose konto has already been read on the line
		// above.
		val navigation = TorsafenAddNavigation(konto)
		Navigator.startNavigation(context, navigation)
	}

	override fun initViews() {
		val adapter = listAdapter
		binding.listView.run {
			divider = null
			this.adapter = adapter
		}
		binding.viewFlipper.setEmptyText(R.string.ueberweisungen_empty)
	}

	override fun initPresets() {
		// Nothing
	}

	/**
	 * This fetches only while the cache is not yet loaded, and the retry button reuses this path.
	 */
	override fun loadContent() {
		val konto = navigation.konto.iban
		presenter.loadUeberweisungenIfStale(konto)
	}

	override fun initActions() {
		binding.viewFlipper.setOnRetryClickListener { loadContent() }
		val itemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
			val item = listAdapter.getItem(i)!!
			openDetail(item)
		}
		binding.listView.onItemClickListener = itemClickListener
	}

	/**
	 * This runs for the EventType.OffeneTorsafen event passed to the superclass and always
	 * refetches, bypassing the loaded check in loadContent.
	 */
	override fun onEvent() {
		presenter.refreshUeberweisungen(navigation.konto.iban)
	}

	private fun openDetail(torsafen: TorsafenKompakt) {
		val konto = navigation.konto
		val navigation = TorsafenDetailNavigation(konto, torsafen)
		Navigator.startNavigation(context, navigation)
	}

	private fun initMenuHost() {
		val menuHost: MenuHost = requireActivity()
		menuHost.addMenuProvider(object : MenuProvider {

			override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
				menuInflater.inflate(R.menu.menu_ueberweisungen, menu)
			}

			// Visibility is recomputed each time the menu is prepared, from the feature check on
			// navigation.konto.konto.
			override fun onPrepareMenu(menu: Menu) {
				val item = menu.findItem(R.id.action_torsafen_add)
				val konto = navigation.konto.konto
				val showCreateTorsafen = KontoFeatureFactory(
					konto).createKontoAwareFeature().isAvailable()
				item.isVisible = showCreateTorsafen
			}

			override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
				return when (menuItem.itemId) {
					R.id.action_torsafen_add -> {
						openAddTorsafen()
						true
					}
					else -> false
				}
			}
		}, viewLifecycleOwner, Lifecycle.State.RESUMED)
	}

	/**
	 * Declared inner so it can reach listAdapter. Empty results are left to ServiceListPresenter,
	 * and only non-empty ones reach onNonEmptyList.
	 */
	private inner class ListResultCallback(context: Context,
	                                       flipper: ServiceEmptyViewFlipper,
	                                       holder: ResultHolder<Ueberweisungen>,
	)
		: ServiceListPresenter<Ueberweisungen>(context, flipper, holder) {
		override fun onNonEmptyList(result: Ueberweisungen) {
			// toMutableList always creates a new list, so the adapter gets its own copy rather
			// than the result's list.
			val list = result.list.toMutableList()
			listAdapter.setItems(list)
		}
	}
}

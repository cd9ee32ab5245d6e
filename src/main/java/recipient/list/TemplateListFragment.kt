/*
 * Shows the template list screen and ties together its data holder, presenter, adapter and action
 * mode. The presenter writes results into the three holders of `TemplateDataHolder`. Callbacks
 * registered in `initPresenters` react to each result: the list result fills the adapter and
 * intro, a FreigabeVerfahren result reloads the list, and a details result opens the Torsafen add
 * flow. Taps go through `TemplateActionMode`, which calls back here for details, the delete dialog
 * or loading details. The reload listener is added in `onInstantiate` and removed in `onDelete`,
 * and the add menu item is enabled according to `presenter.canAddRecipient()`.
 */
package recipient.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.util.Refreshable
import de.prirovik.ihb.bankingapp.core.view.ServiceEmptyViewFlipper
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.empfaenger.EmpfaengerAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.details.empfaenger.EmpfaengerDetailNavigation
import de.prirovik.ihb.bankingapp.json.Empfaenger
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.bankingapp.json.EmpfaengerList
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R
import app.binding.EmptyServiceListBinding
import app.binding2.OptionsMenuInvalidator
import app.di.FeatureServices
import app.events.EventType
import app.events.ReloadListener
import app.features.FeatureFactory
import app.presentation.ObservableRequestPresenter
import app.presentation.ServiceListPresenter
import app.result.ResultHolder
import app.region.SettingsAction

class TemplateListFragment : BindingFragment(), Refreshable {
    private val dataHolder = TemplateDataHolder()
    /**
     * The presenter and the callbacks below share the same holder instance, which is how results
     * reach the UI.
     */
    private val presenter = RecipientListPresenter(dataHolder, FeatureServices.instance.empfaengerService())
    /**
     * Receives this fragment as its Refreshable, alongside the Empfaenger event type.
     */
    private val eventListener = ReloadListener(EventType.Empfaenger, this)

    /**
     * Assigned in `onCreateView`; the adapter and action mode are assigned in `onCreate`. Any
     * access before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: EmptyServiceListBinding
    private lateinit var listAdapter: TemplateListAdapter
    private lateinit var actionMode: TemplateActionMode

    override fun getDisplayTitle(): String =
        getString(R.string.vorlagen_title)

    // 100 template slots in total
    private fun getIntroText(usedSlots: Int): String =
        getString(R.string.vorlagen_intro, usedSlots, 100 - usedSlots)

    private fun loadData() {
        // Used for the first start and the retry button, while `refreshList` forces a reload.
        presenter.refreshListIfStale()
    }

    override fun initPresets() {
    }

    override fun initViews() {
        // Before any data arrives the empty view reports 0 used and 100 free.
        binding.viewFlipper.setEmptyText(getIntroText(0))
        binding.listView.adapter = listAdapter
    }

    override fun initActions() {
        binding.viewFlipper.setOnRetryClickListener { loadData() }

        binding.listView.setOnItemClickListener { _, _, position, _ ->
            actionMode.onItemClicked(position)
        }

        // If the bar was inactive, the toggle starts it and the click then selects the row. If the
        // bar was already active, the toggle finishes it and the click opens details. Returning
        // true stops a normal click from also firing.
        binding.listView.setOnItemLongClickListener { _, _, position, _ ->
            actionMode.toggleActionMode()
            actionMode.onItemClicked(position)
            true
        }

        actionMode.setActionListener(object : TemplateActionMode.ActionListener {
            override fun onPrimaryAction(empfaenger: Empfaenger) {
                showApplyDialog(empfaenger)
            }

            override fun onShowDetails(empfaenger: Empfaenger) {
                openDetails(empfaenger)
            }

            override fun onSecondaryAction(empfaenger: Empfaenger) {
                // The details arrive in `detailsState`, whose callback starts
                // TorsafenAddNavigation.
                presenter.loadDetails(empfaenger.id)
            }
        })
    }

    private fun showApplyDialog(empfaenger: Empfaenger) {
        AlertDialog.Builder(context)
            .setTitle(R.string.vorlagen_dialog_title)
            .setMessage(R.string.vorlagen_dialog_message)
            .setPositiveButton(R.string.vorlagen_dialog_positive_button) { dialog, _ ->
                dialog.dismiss()
                // Deactivation runs only after the positive button; cancel just closes the dialog.
                presenter.deactivateRecipient(empfaenger)
            }
            .setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun startAddNavigation() {
        Navigator.startNavigationForResult(
            context,
            EmpfaengerAddNavigation(),
            object : ResultCallback {
                override fun onResult(intent: Intent) {
                    // Forces a reload so the list reflects whatever the add flow changed.
                    refreshList()
                }
            }
        )
    }

    private fun openDetails(empfaenger: Empfaenger) {
        Navigator.startNavigation(context, EmpfaengerDetailNavigation(empfaenger))
    }

    private fun refreshList() {
        presenter.reload()
    }

    override fun initPresenters() {
        addFragmentCallback(OptionsMenuInvalidator(requireActivity(), dataHolder.listState))
        addFragmentCallback(TemplateListCallback(context, binding.viewFlipper, dataHolder.listState))
        addFragmentCallback(object : ObservableRequestPresenter<FreigabeVerfahren>(context, dataHolder.freigabeState, R.string.generic_loading) {
            override fun onResult(result: FreigabeVerfahren) {
                // Any FreigabeVerfahren result triggers a full list reload.
                refreshList()
            }
        })
        addFragmentCallback(object : ObservableRequestPresenter<EmpfaengerDetails>(context, dataHolder.detailsState, R.string.generic_loading) {
            override fun onResult(result: EmpfaengerDetails) {
                // The label picks the fragment's context, since a plain `context` here would
                // resolve inside the anonymous presenter.
                Navigator.startNavigation(this@TemplateListFragment.context, TorsafenAddNavigation(null, result, null))
            }
        })
    }

    override fun onDelete() {
        // Pairs with `onInstantiate` so the listener is registered exactly once per instance.
        App.NOTIFICATION.removeListener(eventListener)
    }

    override fun getEventName(): SettingsAction.Destination? = SettingsAction.Destination.Templates

    override fun onInstantiate() {
        App.NOTIFICATION.addListener(eventListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listAdapter = TemplateListAdapter(context)
        // `!!` throws if no navigator activity is attached; the action mode needs it to start a
        // support action mode.
        actionMode = TemplateActionMode(navigatorActivity!!, listAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmptyServiceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to `viewLifecycleOwner` at RESUMED, so the menu is shown only while the view is
        // resumed and is dropped with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(item: MenuItem): Boolean = when (item.itemId) {
                R.id.action_empfaenger_add -> {
                    startAddNavigation()
                    true
                }
                else -> false
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                val canAdd = presenter.canAddRecipient()
                val addItem = menu.findItem(R.id.action_empfaenger_add)
                addItem.isVisible = FeatureFactory().createBaseFeature().isAvailable()
                addItem.isEnabled = canAdd
                // 128 of 255 renders the disabled icon at about half opacity.
                addItem.icon?.alpha = if (canAdd) 255 else 128
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
                menuInflater.inflate(R.menu.menu_empfaenger, menu)
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a still-open contextual bar; it does nothing if the bar is inactive.
        actionMode.finishActionMode()
    }

    override fun onFirstStart() {
        super.onFirstStart()
        loadData()
    }

    override fun refresh() {
        refreshList()
    }

    internal inner class TemplateListCallback(context: Context, flipper: ServiceEmptyViewFlipper, listResult: ResultHolder<EmpfaengerList>) :
        ServiceListPresenter<EmpfaengerList>(context, flipper, listResult) {
        override fun onNonEmptyList(result: EmpfaengerList) {
            // The inner class reaches the fragment's adapter and binding. With 5 entries the intro
            // reads 5 used and 95 free.
            listAdapter.setItems(result.list.toMutableList())
            binding.intro.setText(getIntroText(result.list.size))
            binding.intro.visibility = View.VISIBLE
        }
    }
}

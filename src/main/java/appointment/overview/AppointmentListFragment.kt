/*
 * Shows the user's upcoming appointments. A refresh starts when the view is created, when retry is
 * pressed and when a Termin event arrives. The loader writes its result into model.appointments.
 * The presenter bound to that same holder then turns a non-empty result into grouped, selectable
 * rows for AppointmentListAdapter. Tapping a date header does nothing, and tapping an appointment
 * opens its details. The event listener is added in onInstantiate and removed in onDelete.
 */
package appointment.overview

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.di.FeatureServices
import app.events.BaseEventListener
import app.events.EventType
import app.presentation.ServiceListPresenter
import app.selection.SelectFragment
import app.selection.SelectFragment.Item
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.termin.details.TerminDetailsNavigation
import de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.TerminvereinbarungNavigation
import de.prirovik.ihb.bankingapp.json.Termin
import de.prirovik.ihb.bankingapp.json.TerminListe
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

internal class AppointmentListFragment : SelectFragment<AppointmentListItem>() {

    private val model = AppointmentModel()
    /**
     * The loader and the presenter from initPresenters share this model, so whatever the loader
     * stores is what the list shows.
     */
    private val loader = AppointmentLoader(model, FeatureServices.terminService())

    /**
     * Fetches the list again each time a Termin event is sent through App.NOTIFICATION, but only
     * while it is registered, between onInstantiate and onDelete.
     */
    private val listener = object : BaseEventListener(EventType.Termin) {
        override fun onEvent() {
            loader.refresh()
        }
    }

    class DateHeaderItem(
        private val item: AppointmentListItem,
    ) : Item<AppointmentListItem> {

        override val value: AppointmentListItem
            get() = item

        /**
         * Does nothing on purpose, so date headers do not react to taps.
         */
        override fun select() {}
    }

    class AppointmentDetailsItem(
        private val item: AppointmentListItem,
        private val fragment: AppointmentListFragment,
    ) : Item<AppointmentListItem> {

        override val value: AppointmentListItem
            get() = item

        override fun select() {
            // The cast only works because toListItems wraps AppointmentItem values, and nothing
            // else, in this class. Any other value would throw a ClassCastException.
            Navigator.startNavigation(fragment.context,
                TerminDetailsNavigation((item as AppointmentListItem.AppointmentItem).termin.id))
        }
    }

    override fun getEventName() = SettingsAction.Destination.MyAppointments

    override fun getDisplayTitle(): String {
        return getString(R.string.kontakt_terminuebersicht_title)
    }

    override fun initPresenters() {
        super.initPresenters()
        // The presenter is handed the viewFlipper and the shared holder. This override only covers
        // the non-empty case, where the adapter's items are replaced with the newly grouped rows.
        addFragmentCallback(object : ServiceListPresenter<TerminListe>(context, viewFlipper, model.appointments) {
            override fun onNonEmptyList(result: TerminListe) {
                val items = toListItems(result.termine)
                setItems(items)
            }
        })
    }

    override fun initViews() {
        super.initViews()
        viewFlipper.setEmptyText(R.string.kontakt_terminuebersicht_emptytext)
        // Removes the list dividers; the date header rows mark where each day starts.
        binding.listView.divider = null
    }

    override fun initActions() {
        super.initActions()
        viewFlipper.setOnRetryClickListener { onRetryClicked(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu provider is tied to viewLifecycleOwner with RESUMED, so the add entry is only
        // shown while the fragment is resumed. It is taken away again when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_terminuebersicht, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for any other menu item lets other handlers deal with it.
                if (menuItem.itemId == R.id.action_terminvereinbarung_add) {
                    startAppointmentForm()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Loads fresh data every time the view is created.
        loader.refresh()
    }

    override fun createAdapter(context: Context, items: List<Item<AppointmentListItem>>): SortableListAdapter<Item<AppointmentListItem>> {
        return AppointmentListAdapter(context, items)
    }

    private fun onRetryClicked(v: View) {
        loader.refresh()
    }

    private fun startAppointmentForm() {
        Navigator.startNavigation(context, TerminvereinbarungNavigation())
    }

    private fun toListItems(termine: List<Termin>): List<Item<AppointmentListItem>> {
        // Mon, Mon, Tue becomes five rows: DateHeaderItem, AppointmentDetailsItem,
        // AppointmentDetailsItem, DateHeaderItem, AppointmentDetailsItem.
        val items = AppointmentGrouper().groupByDate(termine)
        return items.map {
            when(it) {
                is AppointmentListItem.AppointmentItem -> {
                    AppointmentDetailsItem(it, this)
                }
                is AppointmentListItem.DateItem -> {
                    DateHeaderItem(it)
                }
            }
        }
    }

    override fun onDelete() {
        // Must stay paired with onInstantiate, so that events no longer trigger refreshes for this
        // fragment.
        App.NOTIFICATION.removeListener(listener)
    }

    override fun onInstantiate() {
        App.NOTIFICATION.addListener(listener)
    }
}

/*
 * Screen for editing a stored recipient. It loads the EmpfaengerDetails from its navigation into
 * the shared form model and keeps the trust switch and model in step. On submit it logs an edit
 * event and updates the entry by its id. A delete item is added to the toolbar menu for the view's
 * lifecycle. Picking it opens a confirmation dialog whose positive button logs a delete event and
 * passes the same details to the controller for deletion.
 */
package app.payment.recipient

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsTracker
import app.payee.AuftragFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.empfaenger.EmpfaengerEditNavigation
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

class RecipientEditFragment : AuftragFragment() {
    /**
     * Navigator returns an EmpfaengerEditNavigation here, and the navigation property below casts
     * to that type, so the two must stay in agreement.
     */
    override fun createNavigation(): AuftragNavigation =
        Navigator.retrieveNavigation(this, EmpfaengerEditNavigation::class.java)

    override val navigation: EmpfaengerEditNavigation
        get() = super.navigation as EmpfaengerEditNavigation

    override fun initActions() {
        super.initActions()

        // Copies every switch change into the model, including the one caused when initPresets
        // sets isChecked.
        vertrauenswuerdigBinding.switchView.setOnCheckedChangeListener { _, isChecked ->
            model.vertrauenswuerdig.set(isChecked)
        }
    }

    override fun initPresets() {
        super.initPresets()

        // Unlike the add screen, details are not optional here. isNew is cleared so the model is
        // marked as holding an existing entry.
        val empfaengerDetails: EmpfaengerDetails = navigation.empfaengerDetails
        model.isNew.set(false)
        model.recipientValidation.value = empfaengerDetails.name
        // IBAN and BIC arrive wrapped, so their value is unwrapped before it fills the validation
        // fields.
        model.ibanValidation.value = empfaengerDetails.iban.value
        model.bicValidation.value = empfaengerDetails.bic.value
        model.institut.set(empfaengerDetails.institut)
        model.purposeLine1.value = empfaengerDetails.verwendungszweck.line1
        model.purposeLine2.value = empfaengerDetails.verwendungszweck.line2
        // The stored flag is written both to the model and to the switch, so the screen opens
        // showing the saved trust state.
        model.vertrauenswuerdig.set(empfaengerDetails.vertrauenswuerdig)
        vertrauenswuerdigBinding.switchView.isChecked = empfaengerDetails.vertrauenswuerdig
    }

    private fun showDeleteDialog(empfaenger: EmpfaengerDetails) {
        // Positive and negative buttons both dismiss first. Only the positive one tracks the event
        // and requests deletion of the given details.
        AlertDialog.Builder(context)
            .setTitle(R.string.vorlagen_dialog_title)
            .setMessage(R.string.vorlagen_dialog_message)
            .setPositiveButton(R.string.vorlagen_dialog_positive_button) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                AnalyticsTracker.trackEvent(SettingsAction.Event.Template.Delete)
                baseController.deleteEmpfaenger(empfaenger)
            }
            .setNegativeButton(R.string.generic_cancel) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onSubmit() {
        AnalyticsTracker.trackEvent(SettingsAction.Event.Template.Edit)
        // The id of the recipient opened for editing decides which stored entry receives the
        // form's current values.
        baseController.update(navigation.empfaengerDetails.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the provider to viewLifecycleOwner at RESUMED shows the delete item only while the
        // view is resumed. The provider is removed when the view is destroyed, so recreating the
        // view does not stack duplicate menu entries.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_empfaenger_edit, menu)
            }

            // Only the delete item returns true (handled). Any other item returns false and is
            // left to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                if (menuItem.itemId == R.id.action_empfaenger_delete) {
                    showDeleteDialog(navigation.empfaengerDetails)
                    true
                } else {
                    false
                }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}

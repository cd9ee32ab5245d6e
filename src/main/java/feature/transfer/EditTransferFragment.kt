/*
 * Runs the screen for changing an existing open Torsafen order passed in through
 * TorsafenEditNavigation. initPresets copies the stored order into the shared model and marks it
 * as not new. Submitting sends baseController.submitUpdate with the order's id. The options menu's
 * delete item passes the whole order to baseController.deleteTransfer.
 */
package feature.transfer

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenEditNavigation
import de.prirovik.ihb.mobile.app.R
import transfer.TransferFragment

class EditTransferFragment : TransferFragment() {

    override fun onSubmit() {
        requestDelete()
    }

    private fun requestDelete() {
        baseController.submitUpdate(
            navigation.offeneTorsafen.id
        )
    }

    override fun createNavigation(): AuftragNavigation = Navigator.retrieveNavigation(
        this, TorsafenEditNavigation::class.java)

    /**
     * The cast throws if the retrieved navigation is not a TorsafenEditNavigation.
     */
    override val navigation: TorsafenEditNavigation
        get() = super.navigation as TorsafenEditNavigation

    override fun initPresets() {
        // Runs after the base presets, so every value below overwrites what super.initPresets()
        // set.
        super.initPresets()

        val offeneTorsafen = navigation.offeneTorsafen

        // isNew false tells the shared model it is showing an existing order rather than a new
        // one.
        model.isNew.set(false)
        model.recipientValidation.value = offeneTorsafen.empfaenger
        model.ibanValidation.value = offeneTorsafen.iban.value
        model.bicValidation.value = offeneTorsafen.bic.value
        model.institut.set(offeneTorsafen.institut)
        // The amount is split across two model fields: integerPart goes to currencyValidation and
        // fractionPart to amountValidation.
        model.currencyValidation.value = offeneTorsafen.betrag.integerPart()
        model.amountValidation.value = offeneTorsafen.betrag.fractionPart()
        model.purposeLine1.value = offeneTorsafen.verwendungszweck.line1
        model.purposeLine2.value = offeneTorsafen.verwendungszweck.line2
        model.terminueberweisung.set(offeneTorsafen.terminueberweisung)


        // The stored execution date replaces any default date chosen by the base presets.
        ausfuehrungsdatumDialog.setDate(offeneTorsafen.ausfuehrungsdatum)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater
            ) {
                menuInflater.inflate(R.menu.menu_torsafen_edit, menu)
            }

            // Only the delete item is handled, through saveEdit, which passes the order to
            // deleteTransfer; any other item returns false.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_torsafen_delete) {
                    saveEdit()
                    return true
                }

                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun saveEdit() {
        val offeneTorsafen = navigation.offeneTorsafen

        baseController.deleteTransfer(offeneTorsafen)
    }
}

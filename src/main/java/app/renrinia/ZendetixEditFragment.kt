/*
 * Fills the shared Zendetix form from an existing order so it can be edited or deleted. On first
 * start it copies navigation.zendetixDetails into the form model and into the date, period and
 * last-date dialogs. Submit logs an edit event and updates the order by its id. A delete menu
 * entry, registered when the view is created, logs a delete event and passes the whole details
 * object to the controller. Every path reads the same details from the edit navigation, so the
 * cast in the navigation getter must succeed.
 */
package app.renrinia

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsTracker
import app.execution.ZendetixFragment
import app.region.SettingsAction
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.ZendetixEditNavigation
import de.prirovik.ihb.bankingapp.json.ZendetixDetails
import de.prirovik.ihb.mobile.app.R

class ZendetixEditFragment : ZendetixFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuHost: MenuHost = requireActivity()
        // The provider is bound to viewLifecycleOwner with RESUMED, so the delete entry shows only
        // while the view is resumed. It is removed when the view is destroyed, so recreating the
        // view does not stack duplicate entries.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_zendetix_edit, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.getItemId()) {
                    R.id.action_zendetix_delete -> {
                        // Returning true marks the click as handled, while any other id returns
                        // false so other menu providers or the activity can still handle it.
                        onDeleteSelected(this@ZendetixEditFragment)
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override val navigation: ZendetixEditNavigation
        get() = super.navigation as ZendetixEditNavigation

    override fun onFirstStart() {
        super.onFirstStart()
        val zendetix: ZendetixDetails = navigation.zendetixDetails

        model.apply {
            // The reference field is not validated on this screen, while every other field below
            // is prefilled from the stored order.
            referenceValidation.isEnabled = false
            recipientValidation.value = zendetix.empfaenger
            ibanValidation.value = zendetix.iban.formatted
            bicValidation.value = zendetix.bic.value
            institut.set(zendetix.institut)
            // The stored amount is split, with its integer part going into currencyValidation and
            // its fraction part into amountValidation.
            currencyValidation.value = zendetix.betrag.integerPart()
            amountValidation.value = zendetix.betrag.fractionPart()
            purposeLine1.value = zendetix.verwendungszweck.line1
            purposeLine2.value = zendetix.verwendungszweck.line2
        }

        ausfuehrungsdatumDialog.setDate(zendetix.datumNaechsteAusfuehrung)
        ausfuehrungsperiodeDialog.setPeriod(zendetix.ausfuehrungsperiode)
        ausfuehrungsdatumLetztmalsDialog.setDate(zendetix.datumLetzteAusfuehrung)
        // The unlimited box mirrors the stored order, unlike the add screen, which always checks
        // it.
        ausfuehrungBinding.ausfuehrungUnbegrenzt.isChecked = zendetix.isAusfuehrungUnbegrenzt()
    }

    override fun createNavigation(): AuftragNavigation {
        return Navigator.retrieveNavigation(this, ZendetixEditNavigation::class.java)
    }

    override fun onSubmit() {
        saveZendetix()
    }

    private fun deleteZendetix() {
        AnalyticsTracker.trackEvent(SettingsAction.Event.StandingOrder.Delete)
        val zendetix: ZendetixDetails = navigation.zendetixDetails
        // Delete passes the complete details object, whereas update below passes only the id.
        baseController.deleteZendetix(zendetix)
    }

    private fun saveZendetix() {
        AnalyticsTracker.trackEvent(SettingsAction.Event.StandingOrder.Edit)
        val zendetix: ZendetixDetails = navigation.zendetixDetails
        // Only the id is passed here, so the edited values are not handed over in this call.
        baseController.update(zendetix.id)
    }

    companion object {
        /**
         * This only forwards to the private deleteZendetix of the given fragment, which the menu
         * provider calls with the enclosing instance.
         */
        private fun onDeleteSelected(fragment: ZendetixEditFragment) {
            fragment.deleteZendetix()
        }
    }
}

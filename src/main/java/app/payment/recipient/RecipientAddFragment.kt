/*
 * Screen for adding a recipient, built on AuftragFragment. It uses the add-recipient navigation
 * and fills the shared form model from that navigation's optional preset. It copies the trust
 * switch into the model. On submit it logs a template-create event and asks the base controller to
 * save. Each override calls the base version before adding its own steps.
 */
package app.payment.recipient

import app.analytics.AnalyticsTracker
import app.payee.AuftragFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.empfaenger.EmpfaengerAddNavigation
import app.region.SettingsAction

class RecipientAddFragment : AuftragFragment() {
    /**
     * Navigator returns an EmpfaengerAddNavigation here, and the navigation property below casts
     * to that type, so the two must stay in agreement.
     */
    override fun createNavigation(): AuftragNavigation =
        Navigator.retrieveNavigation(this, EmpfaengerAddNavigation::class.java)

    override val navigation: EmpfaengerAddNavigation
        get() = super.navigation as EmpfaengerAddNavigation

    override fun initActions() {
        super.initActions()

        // Only switch-to-model: here nothing sets the switch from the model, so a preset never
        // changes the switch.
        vertrauenswuerdigBinding.switchView.setOnCheckedChangeListener { _, isChecked ->
            model.vertrauenswuerdig.set(isChecked)
        }
    }

    override fun initPresets() {
        super.initPresets()

        // With no preset the form stays as the base class left it. A preset fills name, IBAN, BIC,
        // institut and both purpose lines, but leaves the trust flag unset.
        navigation.empfaengerPreset?.let { empfaengerPreset ->
            model.recipientValidation.value = empfaengerPreset.name
            model.ibanValidation.value = empfaengerPreset.iban
            model.bicValidation.value = empfaengerPreset.bic
            model.institut.set(empfaengerPreset.institut)
            model.purposeLine1.value = empfaengerPreset.verwendungszweck.line1
            model.purposeLine2.value = empfaengerPreset.verwendungszweck.line2
        }
    }

    override fun onSubmit() {
        // The event is tracked before save is called, so it is logged whatever the save does.
        AnalyticsTracker.trackEvent(SettingsAction.Event.Template.Create)
        baseController.save()
    }
}

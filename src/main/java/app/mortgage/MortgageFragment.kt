/*
 * Hosts the mortgage appointment form screen. It inflates the binding, wires views to the shared
 * model through fragment callbacks and hands the next button to the presenter. Input flows from
 * the views into model fields. The presenter then validates and writes zusatzdatenField, and an
 * observer on that field starts the next process step. The dialog created in initViews must exist
 * before onVorhabenButtonPressed runs, or reading the lateinit field throws.
 */
package app.mortgage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.amount.ValidatedAmountInput
import app.binding.TerminvereinbarungBaufinanzierungBinding
import app.binding2.ViewVisibilityBinding
import app.dialogs.EnumChoiceDialog
import app.presentation.DefaultObservableFieldPresenter
import app.ui.binding.EnumTextViewPresenter
import app.ui.binding.ValidatedTextPresenter
import app.validation3.EmailValidationMapper
import app.validation3.PhoneNumberValidationMapper
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigator
import de.prirovik.ihb.bankingapp.core.util.KeyboardUtils
import de.prirovik.ihb.bankingapp.json.TerminBaufinanzierungsZusatzdaten
import de.prirovik.ihb.bankingapp.json.translator.BaufinanzierungVorhabenEnumTranslator
import de.prirovik.ihb.mobile.app.R
import termin.TerminNavigation

class MortgageFragment : BindingFragment() {

    private lateinit var binding: TerminvereinbarungBaufinanzierungBinding

    /**
     * Model and presenter are created per fragment instance and share one model object.
     */
    private val model = app.mortgage.MortgageFormModel()
    private val presenter = MortgageAppointmentPresenter(model)

    private lateinit var navigation: MortgageNavigation

    /**
     * Writes the user's choice straight into model.vorhabenField, and it is an inner class so it
     * can reach the fragment's model.
     */
    private inner class VorhabenAuswahlDialog(context: Context) : EnumChoiceDialog<TerminBaufinanzierungsZusatzdaten.Vorhaben>(
        context, R.string.kontakt_terminvereinbarung_baufinanzierung_field_vorhaben,
        BaufinanzierungVorhabenEnumTranslator(context), model.vorhabenField
    )

    private lateinit var vorhabenAuswahlDialog: app.mortgage.MortgageFragment.VorhabenAuswahlDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation carries topic, branch, free slot and advisor from the previous step.
        // retrieveFor's cast throws if the stored navigation is not a MortgageNavigation.
        navigation = MortgageNavigation.retrieveFor(this)
    }

    private fun navigateNext(baufinanzierungsZusatzdaten: TerminBaufinanzierungsZusatzdaten) {

        // The phone number from secondary precedes the email from primary, matching how the
        // presenter validates each field.
        val prozess = TerminNavigation.create(
            navigation.beratungsthema,
            navigation.filiale,
            navigation.freierTermin,
            navigation.berater,
            null,
            model.secondary.value,
            model.primary.value,
            baufinanzierungsZusatzdaten
        )
        ProzessNavigator.startNextNavigation(context, prozess, true);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TerminvereinbarungBaufinanzierungBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initActions() {
        binding.projectPlan.setOnClickListener{onVorhabenButtonPressed()}
        // The erase icon empties the chosen purpose without opening the dialog.
        binding.projectPlan.eraseIcon.setOnClickListener{onRemoveVorhabenButtonPressed()}
        // Done on the income field only hides the keyboard. Returning true consumes that action,
        // and every other action falls through to default handling.
        binding.income.editText!!.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(view)
                true
            } else false
        }
        // The next button does not navigate directly. It only asks the presenter to validate and
        // save.
        ProzessNavigator.enableNextButton(context, R.string.viewpager_next) {onNext()}
    }

    private fun onVorhabenButtonPressed() {
        vorhabenAuswahlDialog.showDialog()
    }
    private fun onRemoveVorhabenButtonPressed() {
        model.vorhabenField.set(null)
    }

    private fun onNext() {
        presenter.submit()
    }

    override fun initPresenters() {
        addFragmentCallback(ValidatedTextPresenter(binding.email, model.primary, EmailValidationMapper()))
        addFragmentCallback(ValidatedTextPresenter(binding.phoneNumber, model.secondary, PhoneNumberValidationMapper()))
        addFragmentCallback(
            EnumTextViewPresenter(
                binding.projectPlan.editText,
                model.vorhabenField,
                BaufinanzierungVorhabenEnumTranslator(context)
            )
        )
        addFragmentCallback(ViewVisibilityBinding(model.vorhabenField, binding.projectPlan))
        addFragmentCallback(
            ValidatedAmountInput(
                binding.financingSum,
                model.finanzierungssummeInput
            )
        )
        addFragmentCallback(
            ValidatedAmountInput(
                binding.income,
                model.einkommenInput
            )
        )
        // This observer is the only caller of navigateNext, so navigation happens when the
        // presenter stores extra data.
        addFragmentCallback(object :
            DefaultObservableFieldPresenter<TerminBaufinanzierungsZusatzdaten>(
                model.zusatzdatenField,
                false
            ) {
            override fun onValue(result: TerminBaufinanzierungsZusatzdaten) {
                navigateNext(result)
            }
        })
    }

    override fun initViews() {
        vorhabenAuswahlDialog = VorhabenAuswahlDialog(context)
        // Only these four purposes are offered, in this order.
        vorhabenAuswahlDialog.setItems(listOf(
            TerminBaufinanzierungsZusatzdaten.Vorhaben.AnschlussfinanzierungUmschuldungPfandtausch,
            TerminBaufinanzierungsZusatzdaten.Vorhaben.Kauf,
            TerminBaufinanzierungsZusatzdaten.Vorhaben.Neubau,
            TerminBaufinanzierungsZusatzdaten.Vorhaben.ModernisierungRenovierung
        ))
    }
}

/*
 * Shows the consultation message form and moves the appointment flow on once the entries pass
 * validation. onCreate fetches the navigation holding earlier choices, onCreateView inflates the
 * binding, and initPresenters ties each input to a field of the shared model. Pressing next only
 * runs validation, and the trigger watching sendEnabled then calls navigateNext.
 */
package consultation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TerminvereinbarungNachrichtBinding
import app.presenters.BooleanTriggerPresenter
import app.ui.binding.ValidatedTextPresenter
import app.validation3.EmailValidationMapper
import app.validation3.MessageValidationMapper
import app.validation3.PhoneNumberValidationMapper
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigator
import de.prirovik.ihb.mobile.app.R
import termin.TerminNavigation

class ConsultationFragment : BindingFragment() {

    /**
     * Set in onCreate from the flow's stored navigation; navigateNext reads the earlier choices
     * from it.
     */
    private lateinit var navigation: ConsultationNavigation
    private lateinit var binding: TerminvereinbarungNachrichtBinding
    private val model = ConsultationModel()
    /**
     * Shares the fragment's model, so its writes to sendEnabled reach the trigger registered in
     * initPresenters.
     */
    private val presenter = BookingFormPresenter(model)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = ConsultationNavigation.forFragment(this)
    }

    override fun initPresenters() {
        val mapper = ValidatedTextPresenter.Companion
        // binding is lateinit and assigned in onCreateView, so this must run after the view exists
        // or the access throws.
        addFragmentCallback(ValidatedTextPresenter(binding.email, model.primary, EmailValidationMapper()))
        addFragmentCallback(ValidatedTextPresenter(binding.telefonnummer, model.secondary, PhoneNumberValidationMapper()))
        addFragmentCallback(ValidatedTextPresenter(binding.nachricht, model.summary, MessageValidationMapper()))

        // Moves on once validation has enabled sending.
        val sendEnabled = model.sendEnabled
        addFragmentCallback(object : BooleanTriggerPresenter(sendEnabled) {
            override fun onChanged() {
                navigateNext()
            }

        })
    }

    private fun navigateNext() {
        // Field values are read at navigation time, so the texts passed are those present when
        // sendEnabled changed.
        ProzessNavigator.startNextNavigation(context,
            TerminNavigation.create(
                navigation.beratungsthema,
                navigation.filiale,
                navigation.freierTermin,
                navigation.berater,
                model.summary.value,
                model.secondary.value,
                model.primary.value,
                null
            ), true)
    }

    override fun initActions() {
        // The next button does not navigate itself; it recomputes validity, and navigation follows
        // from the resulting sendEnabled change.
        ProzessNavigator.enableNextButton(context,  R.string.viewpager_next, { presenter.applyValidation() })
    }

    override fun initViews() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TerminvereinbarungNachrichtBinding.inflate(inflater, container, false)
        return binding.root
    }
}

/*
 * Shows the contact form and sends it for transaction approval. Four text fields are bound to
 * ContactFormModel fields with validation mappers, and the same model feeds ContactFormPresenter,
 * which validates and submits when the send button is tapped. The submit path hands
 * model.approvalMethod to the service, and ContactFormSendCallback, built on that holder, runs the
 * approval flow and extends the success message before it is shown. binding must be inflated in
 * onCreateView before initActions and initPresenters touch it.
 */
package contact.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.binding.FragmentKontaktformularBinding
import app.confirmation.HeaderText
import app.confirmation.TextBlockList
import app.di.FeatureServices
import app.service.ObservableService
import app.presentation.TransaktionFreigabePresenter
import app.transfer.OrderType
import app.ui.binding.ValidatedTextPresenter
import app.validation3.EmailValidationMapper
import app.validation3.MessageValidationMapper
import app.validation3.PhoneNumberValidationMapper
import app.validation3.SubjectValidationMapper
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

class ContactFormFragment : BindingFragment() {

    private lateinit var binding: FragmentKontaktformularBinding

    private val model = ContactFormModel()
    private val presenter = ContactFormPresenter(model, FeatureServices.instance.kontaktService())

    override fun getDisplayTitle(): String =
        getString(R.string.kontakt_kontaktformular_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = FragmentKontaktformularBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun initViews() {
    }

    override fun initActions() {
        // Validation is done in presenter after Send button
        binding.sendButton.setOnClickListener { onSendClick(it) }
    }

    /**
     * Approval presenter for the send request; the activity, progress text, order type and
     * confirmation header are fixed here.
     */
    private inner class ContactFormSendCallback(
        activity: NavigatorActivity,
        service: ObservableService<FreigabeVerfahren>
    ) : TransaktionFreigabePresenter(
        activity,
        service,
        R.string.progress_auftrag_start,
        OrderType.Add,
        TextBlockList(
            HeaderText(
                R.string.transaktionfreigabe_verfahren_allgemein,
                R.string.kontakt_kontaktformular_transaktion_text,
            )
        )
    ) {

        override fun onFreigabeResult(result: TransaktionFreigabeNavigationResult) {
            // A successful result is rebuilt from the server message, two HTML line breaks and the
            // localized success line; a failed result passes through unchanged.
            val toDisplayResult = if (result.isSuccessful) {
                with(StringBuilder()) {
                    append(result.successfulMessage)
                    append("<br><br>")
                    append(getString(R.string.kontakt_kontaktformular_transaktion_successful))
                    TransaktionFreigabeNavigationResult.successful(toString())
                }
            } else {
                result
            }

            super.onFreigabeResult(toDisplayResult)
        }
    }

    override fun initPresenters() {
        // Each field presenter binds a view to the matching model field with a field-specific
        // validation mapper.
        addFragmentCallback(ValidatedTextPresenter(binding.subject, model.topic, SubjectValidationMapper()))
        addFragmentCallback(ValidatedTextPresenter(binding.email, model.email, EmailValidationMapper()))
        addFragmentCallback(ValidatedTextPresenter(binding.phoneNumber, model.phone, PhoneNumberValidationMapper()))
        addFragmentCallback(ValidatedTextPresenter(binding.message, model.message, MessageValidationMapper()))

        // Throws when navigatorActivity is null, so this must run while it is available.
        val activity = navigatorActivity!!
        addFragmentCallback(ContactFormSendCallback(activity, model.approvalMethod))
    }

    private fun onSendClick(view: View) {
        // The event is tracked on every tap, even when validation then stops the send.
        AnalyticsTracker.trackEvent(SettingsAction.Event.ContactForm.Sent)
        presenter.send()
    }

    override fun getEventName() = SettingsAction.Destination.ContactForm
}

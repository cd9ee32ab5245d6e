/*
 * Shows a screen with an intro text and one button, with title, text and button label read from
 * the secureapp_anmelden_auftrag strings. Pressing the button calls FreigabeSubmitter.submit,
 * which hands the model's verfahren holder to the secure-app facade. ResultCallback is registered
 * in onViewCreated on that same holder and handles the release result. The binding is assigned in
 * onCreateView, so every init step in onViewCreated relies on that having run first.
 */
package app.secureapp.freigabe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.IntroWithButtonBinding
import app.confirmation.HeaderText
import app.confirmation.TextBlockList
import app.di.FeatureServices
import app.presentation.TransaktionFreigabePresenter
import app.transfer.OrderType
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R
import app.service.ObservableService

class FreigabeFragment : CallbackFragment() {
    private lateinit var binding: IntroWithButtonBinding
    /**
     * One model instance is shared: the submitter passes its verfahren holder to the facade, and
     * ResultCallback is built on that same holder.
     */
    private val model = FreigabeModel()
    private val presenter = FreigabeSubmitter(model, FeatureServices.instance.secureAppFacade)

    override fun getDisplayTitle() = getString(R.string.secureapp_anmelden_auftrag_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initPresenters()
        initActions()
        initPresets()
    }

    protected fun initViews() = Unit

    protected fun initPresenters() {
        // The !! throws a NullPointerException if navigatorActivity is null when the view is
        // created.
        addFragmentCallback(ResultCallback(navigatorActivity!!, model.verfahren))
    }

    private fun initPresets() {
        val text = getString(R.string.secureapp_anmelden_auftrag_text)
        // The intro string goes through HtmlFormatter.toHtmlWithLineBreaks before display, so the
        // resource text may contain markup.
        binding.introText.setText(HtmlFormatter.toHtmlWithLineBreaks(text))
        binding.auftragButton.button.setText(R.string.secureapp_anmelden_auftrag_button)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = IntroWithButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initActions() {
        binding.auftragButton.button.setOnClickListener {
            presenter.submit()
        }
    }

    /**
     * Configures the shared release presenter for this order: progress text, OrderType.Add and a
     * single header text block.
     */
    private inner class ResultCallback(activity: NavigatorActivity, observableService: ObservableService<FreigabeVerfahren>
    ) : TransaktionFreigabePresenter(
        activity,
        observableService,
        R.string.progress_auftrag_start,
        OrderType.Add,
        TextBlockList(
            HeaderText(
                R.string.transaktionfreigabe_verfahren_allgemein,
                R.string.secureapp_anmelden_transaktion_text
            )
        )
    ) {
        override fun onFreigabeResult(result: TransaktionFreigabeNavigationResult) {
            // Failed results pass through unchanged. A successful one is rebuilt with an extra
            // paragraph; for example, message "Done" becomes "Done<br><br>" followed by the
            // secureapp_anmelden_transaktion_successful text.
            super.onFreigabeResult(if (!result.isSuccessful) result else {
                val message = result.successfulMessage + "<br><br>" + getString(R.string.secureapp_anmelden_transaktion_successful)
                TransaktionFreigabeNavigationResult.successful(message)
            })
        }
    }
}

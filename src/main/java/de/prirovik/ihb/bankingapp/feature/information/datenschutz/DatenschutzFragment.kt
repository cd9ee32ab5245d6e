/*
 * Screen that shows the privacy notice for the active user's institute. On first start it asks the
 * presenter to load the text into the model's ResultHolder. The DatenschutzCallback registered in
 * initPresenters presents that same holder through the flipper and writes the formatted text into
 * the binding. The flipper's retry button runs the same load again.
 */
package de.prirovik.ihb.bankingapp.feature.information.datenschutz

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.result.ResultHolder
import app.di.FeatureServices
import app.presentation.ServiceViewFlipperPresenter
import app.binding.InformationBinding
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.json.Datenschutz
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

class DatenschutzFragment : BindingFragment() {

    override fun getEventName() = SettingsAction.Destination.Privacy
    /**
     * Assigned in onCreateView. initActions, initPresenters and onLoaded read it, and reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: InformationBinding

    /**
     * The presenter writes into model.result and the callback reads model.result. This shared
     * holder is the only link between the load and the display.
     */
    private val model = DatenschutzModel()
    private val presenter = DatenschutzPresenter(
        model,
        FeatureServices.instance.datenschutzInformation()
    )

    private fun loadDatenschutz() {
        // The !! throws if there is no active user, so this screen needs an active session.
        val institutId = App.ownerStore.getActiveUser()!!.institutId

        presenter.load(institutId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InformationBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The load runs only on the first start and on retry, not on every start.
     */
    override fun onFirstStart() {
        super.onFirstStart()
        loadDatenschutz()
    }


    override fun getDisplayTitle(): String {
        return getString(R.string.appinformationen_datenschutz)
    }

    override fun initActions() {
        binding.flipper.setOnRetryClickListener { _: View? ->
            loadDatenschutz()
        }
    }

    override fun initViews() {
        // not required
    }

    override fun initPresenters() {
        addFragmentCallback(
            DatenschutzCallback(
                this,
                context,
                binding.flipper,
                model.result
            )
        )
    }

    private class DatenschutzCallback(
        private val fragment: DatenschutzFragment,
        context: Context,
        flipper: ServiceViewFlipper,
        result: ResultHolder<Datenschutz>
    ) : ServiceViewFlipperPresenter<Datenschutz>(context, flipper, result) {

        override fun onLoaded(result: Datenschutz) {
            val binding = fragment.binding
            // The datenschutz text is converted to HTML with its line breaks kept before it is
            // shown.
            binding.textContent.text = HtmlFormatter.toHtmlWithLineBreaks(result.datenschutz)
        }

    }
}

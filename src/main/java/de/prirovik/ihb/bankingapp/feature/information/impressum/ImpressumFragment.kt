/*
 * Shows the legal imprint of the active user's institute as HTML-formatted text. On first start
 * and on each retry click, the fragment asks ImpressumLoader to fetch it. The loader passes the
 * model's ResultHolder to the service as the callback. ImpressumPresenter, built on that same
 * holder and the view flipper, fills the text view once a result arrives.
 */
package de.prirovik.ihb.bankingapp.feature.information.impressum

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.InformationBinding
import app.di.FeatureServices
import app.presentation.ServiceViewFlipperPresenter
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.json.Impressum
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

class ImpressumFragment : BindingFragment() {

    /**
     * Set in onCreateView. initActions, initPresenters and ImpressumPresenter all read it, so they
     * must run only after the view has been created.
     */
    private lateinit var binding: InformationBinding

    private val model = ImpressumModel()
    private val presenter = ImpressumLoader(model, FeatureServices.impressumInformation())

    private fun loadImpressum() {
        // The !! requires an active user; without one this throws before any request is sent.
        val institutId = App.ownerStore.getActiveUser()!!.institutId
        presenter.loadImpressum(institutId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFirstStart() {
        super.onFirstStart()

        loadImpressum()
    }

    private fun onRetryClicked(view: View) {
        loadImpressum()
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.toolbar_einstellungen_impressum)
    }

    override fun initActions() {
        binding.flipper.setOnRetryClickListener {onRetryClicked(it)}
    }

    override fun initPresenters() {
        addFragmentCallback(ImpressumPresenter(context, binding.flipper, model.impressumState))
    }

    override fun initViews() {
    }

    override fun getEventName(): SettingsAction.Destination.Imprint =
            SettingsAction.Destination.Imprint

    /**
     * Inner so that onLoaded can write into the fragment's binding.
     */
    inner class ImpressumPresenter(context: Context, flipper: ServiceViewFlipper,
                                   holder: ResultHolder<Impressum>) :
            ServiceViewFlipperPresenter<Impressum>(context, flipper, holder) {

        override fun onLoaded(result: Impressum) {
            binding.textContent.text = HtmlFormatter.toHtmlWithLineBreaks(result.impressum)
        }
    }

}

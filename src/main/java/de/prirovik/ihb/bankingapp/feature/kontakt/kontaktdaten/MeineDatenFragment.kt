/*
 * One load through the contact data service fills a result holder. The inner presenter observes
 * that holder and, through the service view flipper, shows loading, an error or the filled fields.
 * The retry button writes into the same holder, so the same presenter handles the retried result.
 */
package de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PersonalDataBinding
import app.di.FeatureServices
import app.presentation.ServiceViewFlipperPresenter
import app.region.SettingsAction
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.json.Kontaktdaten
import de.prirovik.ihb.mobile.app.R

/**
 * Shows the contact data the bank holds for the user: name, address, phone numbers and e-mail.
 */
class MeineDatenFragment : BindingFragment() {

    private lateinit var binding: PersonalDataBinding

    /**
     * Shared by service and presenter: each load writes into it, and the presenter registered in
     * initPresenters reacts to what arrives.
     */
    private val kontaktdaten = ResultHolder<Kontaktdaten>()

    /**
     * Looked up once, when the fragment instance is constructed, and reused for the first load and
     * every retry.
     */
    private val service = FeatureServices.kontaktdatenService()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PersonalDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Loads only on first start, so returning to the fragment does not refetch.
     */
    override fun onFirstStart() {
        super.onFirstStart()

        // The holder is passed as the callback, so the answer goes straight to the presenter
        // without further code here.
        service.loadKontaktdaten(kontaktdaten)
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.toolbar_kontakt_meinedaten)
    }

    override fun initActions() {
        // Retry repeats the first load into the same holder, so its answer takes the same path as
        // the first one.
        binding.flipper.setOnRetryClickListener { service.loadKontaktdaten(kontaktdaten) }
    }

    override fun initPresenters() {
        // Reads binding.flipper, so the binding must already be inflated; the lateinit property
        // throws otherwise.
        addFragmentCallback(KontaktdatenPresenter(context, binding.flipper, kontaktdaten))
    }

    override fun initViews() {
    }

    override fun getEventName() = SettingsAction.Destination.MyData

    /**
     * Inner class so onLoaded can reach the fragment's binding directly.
     */
    inner class KontaktdatenPresenter(context: Context, flipper: ServiceViewFlipper,
                                      holder: ResultHolder<Kontaktdaten>) :
            ServiceViewFlipperPresenter<Kontaktdaten>(context, flipper, holder) {

        /**
         * Called with a loaded result. All eight fields are set from it, the five address fields
         * from the nested adresse object.
         */
        override fun onLoaded(result: Kontaktdaten) {
            binding.vorname.text = result.adresse.vorname
            binding.nachname.text = result.adresse.nachname
            binding.strasse.text = result.adresse.strasseHausnummer
            binding.plz.text = result.adresse.plz
            binding.ort.text = result.adresse.ort
            binding.telefonnummer.text = result.telefonnummerFestnetz
            binding.handynummer.text = result.telefonnummerMobil
            binding.email.text = result.emailadresse
        }
    }
}

/*
 * Shows navigation.betrag and navigation.gebuehr.betrag with a prompt text for the transaction
 * type before the user continues, all taken from the navigation object read in onCreate. The
 * button calls presenter.authorize, which hands the model's freigabeVerfahren holder to the
 * repository; PeldatixFreigabe is registered on that holder together with the presenter and values
 * built from the navigation IBAN and amount. PeldatixVormerkungPresenter is registered on the
 * vormerkungen holder, which presenter.reserve hands to the repository. The help menu item opens
 * the help screen.
 */
package peldatix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.di.FeatureServices
import app.binding.PeldatixGebuehrenanzeigeBinding
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixFreigabe
import de.prirovik.ihb.bankingapp.feature.peldatix.fromValues
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixVormerkungPresenter
import de.prirovik.ihb.bankingapp.feature.peldatix.gebuehren.PeldatixGebuehrenNavigation
import de.prirovik.ihb.bankingapp.feature.peldatix.hilfe.PeldatixHilfeNavigation
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix
import de.prirovik.ihb.mobile.app.R

class PeldatixGebuehrenFragment : BindingFragment() {
    private val model = PeldatixModel()

    private val presenter = PeldatixPresenter(
        model,
        FeatureServices.instance.peldatixFacade()
    )

    private lateinit var navigation: PeldatixGebuehrenNavigation
    private lateinit var binding: PeldatixGebuehrenanzeigeBinding

    override fun getDisplayTitle(): String {
        return getString(R.string.peldatix_title)
    }

    override fun initViews() {
        binding.run {
            betragAnzeigeText.setNeutral(true)
            gebuehrAnzeigeText.setNeutral(true)

            betragAnzeigeText.setBetrag(navigation.betrag)
            gebuehrAnzeigeText.setBetrag(navigation.gebuehr.betrag)

            // Only AUSZAHLUNG gets its own text; any other transaktionsArt value falls through to
            // the einzahlung text.
            val transaktionsTypTextId = when (navigation.transaktionsArt) {
                TransaktionsArtFuerPeldatix.AUSZAHLUNG -> R.string.peldatix_gebuehrenanzeige_auszahlung_fortfahren
                else -> R.string.peldatix_gebuehrenanzeige_einzahlung_fortfahren
            }

            transaktionsTypAnzeige.setText(transaktionsTypTextId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navigation is lateinit and is read by initViews and initPresenters, so those need this
        // to have run first.
        navigation = Navigator.retrieveNavigation(
            this,
            PeldatixGebuehrenNavigation::class.java
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the help item is handled here; any other id goes to the base implementation.
        return if (item.itemId == R.id.action_peldatix_help) {
            val hilfeNavigation = PeldatixHilfeNavigation()
            Navigator.startNavigation(context, hilfeNavigation)

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun initActions() {
        // Each tap starts a new load into the same freigabeVerfahren holder.
        binding.button.setOnClickListener { presenter.authorize() }
    }

    override fun initPresenters() {
        // navigatorActivity!! throws if the fragment is not attached to a navigator activity when
        // this runs.
        addFragmentCallback(
            PeldatixFreigabe(
                navigatorActivity!!,
                model.freigabeVerfahren,
                presenter,
                fromValues(
                    navigation.iban,
                    navigation.betrag
                )
            )
        )

        addFragmentCallback(
            PeldatixVormerkungPresenter(
                navigatorActivity!!,
                navigation.transaktionsArt,
                model.vormerkungen
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PeldatixGebuehrenanzeigeBinding.inflate(inflater, container, false)
        return binding.root
    }
}

/*
 * Shows a campaign's details, taken from the navigation that opened the fragment, and turns its
 * call-to-action entries into up to three buttons. The navigation is read in onCreate and the
 * binding is inflated in onCreateView. Both must exist before onViewCreated calls bindCampaign.
 * That call fills the title and text, wires the buttons and loads a banner. If the detail image
 * fails, the link banner is loaded in its place. Each button decides where to go only when tapped,
 * by checking a feature flag or whether the device can make calls at that moment.
 */
package app.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
import app.binding.FragmentKampagnenProduktinfoBinding
import app.device2.DeviceChecks
import app.features.FeatureFactory
import app.obrovik.banner.BannerImageLoader
import com.squareup.picasso.Callback
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common.DialNavigation
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.feature.kampagnen.produktinfoseite.KampagnenProduktdetailsNavigation
import de.prirovik.ihb.bankingapp.feature.kontakt.kontaktformular.KontaktformularNavigation
import de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachricht.schreiben.NachrichtSchreibenNavigation
import de.prirovik.ihb.bankingapp.feature.termin.anfrage.TerminanfrageNavigation
import de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.TerminvereinbarungNavigation
import de.prirovik.ihb.bankingapp.json.Obrovik
import de.prirovik.ihb.bankingapp.json.KampagnenDetails
import de.prirovik.ihb.mobile.app.R

class CampaignDetailFragment : BindingFragment(){

    /**
     * Set in onCreate and read in bindCampaign; reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigation: KampagnenProduktdetailsNavigation
    /**
     * Assigned in onCreateView and used by every binding step after it.
     */
    private lateinit var binding: FragmentKampagnenProduktinfoBinding

    override fun initViews() {

    }

    override fun initPresenters() {

    }

    override fun initActions() {

    }

    override fun getDisplayTitle(): String {
        return getString(R.string.kampagnen_produktinfoseite_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onViewCreated, since bindCampaign reads navigation.obrovik.
        navigation = Navigator.retrieveNavigation(this, KampagnenProduktdetailsNavigation::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentKampagnenProduktinfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Info: Titel und Text werden direkt über die View Bindings gesetzt
        bindCampaign()
    }

    /**
     * With null details, nothing is bound: the title, text, buttons and banner keep their layout
     * defaults, and no banner load starts. The title keeps its line breaks as HTML, while the
     * description has its line breaks stripped.
     */
    private fun bindCampaign() {
        val obrovik = navigation.obrovik

        if(obrovik.details != null) {
            binding.title.text = HtmlFormatter.toHtmlWithLineBreaks(obrovik.details.titel)
            binding.text.text = HtmlFormatter.stripLineBreaks(obrovik.details.beschreibung)

            bindCallToActions(obrovik.details)
            loadBanner(obrovik)
        }
    }

    /**
     * A non-null imgPath goes through loadDetailImage, which can fall back. Without one, the link
     * banner is loaded directly, so at most two image loads happen.
     */
    private fun loadBanner(obrovik: Obrovik) {
        if(obrovik.details?.imgPath != null) {
            loadDetailImage(obrovik)
        } else {
            loadLinkBanner(obrovik)
        }
    }

    /**
     * The null callback means a failure here has no further fallback.
     */
    private fun loadLinkBanner(obrovik: Obrovik) {
        BannerImageLoader.loadBanner(
            context,
            obrovik.linkBanner,
            binding.widgetBinding.banner,
            null
        )
    }

    /**
     * The let block does nothing when imgPath is null. onError then loads the link banner into the
     * same view.
     */
    private fun loadDetailImage(obrovik: Obrovik) {
        // Schlägt das Detailbild fehl, wird stattdessen der Link-Banner geladen
        obrovik.details?.imgPath?.let { imgPath ->
            BannerImageLoader.loadBanner(
                context,
                imgPath,
                binding.widgetBinding.banner,
                object : Callback {
                    override fun onSuccess() {}

                    override fun onError() {
                        loadLinkBanner(obrovik)
                    }
                }
            )
        }
    }

    /**
     * Element i goes to the i-th button, so element 0 sets up button1. If there are more than
     * three elements, for example four, the method returns before any button is set up. An unknown
     * action type leaves its button untouched.
     */
    private fun bindCallToActions(details: KampagnenDetails) {
        val buttons = arrayOf(binding.button1, binding.button2, binding.button3).toList()

        if (details.callToActionElemente.size > buttons.size)
            return

        for (i in details.callToActionElemente.indices) {
            val button = buttons[i]
            val callToActionElement = details.callToActionElemente[i]
            // Destructuring takes the element's first two components as the type and the value.
            val (actionType, actionValue) = callToActionElement

            when (actionType) {
                "termin_vereinbaren" -> setupAppointmentButton(button, actionValue)
                "nachricht_schreiben" -> setupMessageButton(button, actionValue)
                "anrufen" -> setupCallButton(button, actionValue)
            }
        }
    }

    private fun setupAppointmentButton(button: Button, thema: String) {
        setupButton(button, R.string.kontakt_terminvereinbarung_title) {
            // Inside this listener lambda, this is still the fragment, and it is the clicked view.
            openAppointmentScreen(this, thema, it)
        }
    }

    private fun setupMessageButton(button: Button, thema: String) {
        setupButton(button, R.string.solnonor_nachrichtschreiben_title) {
            openMessageScreen(this, thema, it)
        }
    }

    private fun setupCallButton(button: Button, telefonnummer: String) {
        setupButton(button, R.string.kontakt_anrufen_title) {
            callPhone(this, telefonnummer, it)
        }
    }

    /**
     * The feature is checked on each tap. When it is inactive, the generic request screen opens
     * and the thema is dropped.
     */
    private fun openAppointmentScreen(campaignDetailFragment: CampaignDetailFragment, thema: String, view: View) {
        if (FeatureFactory().createActiveFeature().isActive())
            Navigator.startNavigation(campaignDetailFragment.context,
                TerminvereinbarungNavigation(thema)
            )
        else
            Navigator.startNavigation(campaignDetailFragment.context,
                    TerminanfrageNavigation())
    }

    /**
     * Availability is checked on each tap. When it is unavailable, the contact form opens without
     * the thema.
     */
    private fun openMessageScreen(campaignDetailFragment: CampaignDetailFragment, thema: String, view: View) {
        if (FeatureFactory().createConfigFeature().isAvailable())
            Navigator.startNavigation(campaignDetailFragment.context,
                    NachrichtSchreibenNavigation(thema)
            )
        else
            Navigator.startNavigation(campaignDetailFragment.context,
                    KontaktformularNavigation())
    }

    /**
     * Devices without telephony get a dialog showing the number and the no-telephony text instead
     * of a dial attempt.
     */
    private fun callPhone(campaignDetailFragment: CampaignDetailFragment, telefonnummer: String, view: View) {
        if (DeviceChecks().telephonyCheck().hasTelephony())
            Navigator.startNavigation(campaignDetailFragment.context,
                    DialNavigation(telefonnummer)
            )
        else
            MessageHelper.showMessageDialog(
                campaignDetailFragment.context,
                telefonnummer,
                campaignDetailFragment.getString(R.string.kontakt_anrufen_notelephony)
            )
    }

    /**
     * Only buttons passed here are made visible. Buttons not reached keep whatever visibility the
     * layout gives them.
     */
    private fun setupButton(button: Button, @StringRes labelRes: Int, onClickListener: View.OnClickListener) {
        button.visibility = View.VISIBLE
        button.text = getString(labelRes)
        button.setOnClickListener(onClickListener)
    }
}

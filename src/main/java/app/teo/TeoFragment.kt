/*
 * Shows a hint screen whose headline, text and link come from the WeicheZuTeo object in the
 * navigation, and ends it with a boolean TeoNavigationResult. The Ausleitung mode is read into a
 * field only by isDisplayHomeAsUpEnabled, and the deny label and every finish path depend on that
 * field. The allow button delivers false and then opens the hint link. Deny, back and
 * finishFragment deliver true only in WEICH mode and false otherwise.
 */
package app.teo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TeoBinding
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.feature.teo.TeoNavigation
import de.prirovik.ihb.bankingapp.feature.teo.TeoNavigationResult
import de.prirovik.ihb.bankingapp.json.Ausleitung
import de.prirovik.ihb.bankingapp.json.WeicheZuTeo
import de.prirovik.ihb.mobile.app.R

class TeoFragment : CallbackFragment() {

    /**
     * Null until isDisplayHomeAsUpEnabled runs. While it is null, the deny button gets the hard
     * label and every finish path reports false.
     */
    private var ausleitung: Ausleitung? = null

    private lateinit var binding: TeoBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = TeoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getDisplayTitle(): String = getString(R.string.teo_title)

    // also remembers the redirect mode used by the buttons and when finishing
    override fun isDisplayHomeAsUpEnabled(): Boolean {
        val navigation = Navigator.retrieveNavigation(this, TeoNavigation::class.java)
        ausleitung = navigation.weiche.ausleitung
        // Any mode other than HART, including WEICH, shows the up arrow.
        return ausleitung != Ausleitung.HART
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navigation = Navigator.retrieveNavigation(this, TeoNavigation::class.java)
        val weiche = navigation.weiche

        // A missing hinweis or title falls back to an empty headline rather than failing, and the
        // same holds for the text below.
        binding.teoHeadline.text = HtmlFormatter.toHtmlWithLineBreaks(weiche.hinweis?.titel ?: "")
        binding.teoText.text = HtmlFormatter.toHtmlWithLineBreaks(weiche.hinweis?.beschreibung ?: "")

        binding.buttons.allow.text = getString(R.string.teo_button_allow)
        // Only WEICH gets the soft deny label. HART and an unset mode get the hard one.
        binding.buttons.deny.text =
                if (ausleitung == Ausleitung.WEICH)
                    getString(R.string.teo_button_deny_soft)
                else
                    getString(R.string.teo_button_deny_hard)

        binding.buttons.allow.setOnClickListener { this.openHintLink(weiche) }
        binding.buttons.deny.setOnClickListener(::onDenyClicked)
    }

    override fun onBackPressed(): Boolean {
        // Back finishes exactly like the deny button, so both ways of leaving the screen give the
        // same result.
        finishByAusleitung()
        return false
    }

    override fun finishFragment() {
        finishByAusleitung()
    }

    private fun finishByAusleitung() {
        // In WEICH mode, leaving the hint counts as accepted. Any other mode, including an unset
        // one, counts as declined.
        if (ausleitung == Ausleitung.WEICH) {
            finishAccepted()
        } else {
            finishDeclined()
        }
    }

    private fun openHintLink(weicheZuTeo: WeicheZuTeo) {
        // The false result is delivered before the link opens, so it stands even when no app can
        // show the link.
        finishDeclined()
        // A missing hinweis or link gives an empty URL instead of null.
        val url = weicheZuTeo.hinweis?.link.orEmpty()
        openUrl(url)
    }

    private fun openUrl(url: String) {
        val uri = Uri.parse(url)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // no app can handle the link; the result has already been delivered
        }
    }

    private fun onDenyClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finishFragment()
    }

    private fun finishAccepted() {
        // When navigatorActivity is null, no result is delivered.
        navigatorActivity?.finishWithResult(TeoNavigationResult(true))
    }

    private fun finishDeclined() {
        navigatorActivity?.finishWithResult(TeoNavigationResult(false))
    }
}

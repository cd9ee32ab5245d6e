/*
 * Peldatix help screen titled with the peldatix_title string, showing the same five help pages as
 * PeldatixOnboardingActivity. Unlike that activity, it reports skipping as unavailable.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix.hilfe

import androidx.fragment.app.Fragment

import app.peldatix.help.PeldatixHelpPage1Fragment
import app.peldatix.help.PeldatixHelpPage2Fragment
import app.peldatix.help.PeldatixHelpPage3Fragment
import app.peldatix.help.PeldatixHelpPage4Fragment
import app.peldatix.help.PeldatixHelpPage5Fragment

import de.prirovik.ihb.bankingapp.feature.hilfe.HelpActivity
import de.prirovik.ihb.mobile.app.R

class PeldatixHilfeActivity : HelpActivity() {
    override fun getTitleText(): String = getString(R.string.peldatix_title)

    override fun isSkipAvailable() = false

    /**
     * Creates new fragment instances on every call, in list order from page 1 to page 5.
     */
    override fun createFragments(): List<Fragment> {
        return listOf(
            PeldatixHelpPage1Fragment(),
            PeldatixHelpPage2Fragment(),
            PeldatixHelpPage3Fragment(),
            PeldatixHelpPage4Fragment(),
            PeldatixHelpPage5Fragment(),
        )
    }
}

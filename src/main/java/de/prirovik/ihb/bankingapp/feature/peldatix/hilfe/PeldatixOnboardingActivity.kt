/*
 * Onboarding variant of the Peldatix help, with the same title and five pages as
 * PeldatixHilfeActivity. Its only difference is that isSkipAvailable returns true.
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

class PeldatixOnboardingActivity : HelpActivity() {
    override fun getTitleText(): String = getString(R.string.peldatix_title)

    override fun isSkipAvailable() = true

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

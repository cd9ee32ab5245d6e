/*
 * Supplies the HelpActivity base with a title from string resources, four fragments in the order
 * listed, and no skip option.
 */
package de.prirovik.ihb.bankingapp.feature.appheber.hilfe

import androidx.fragment.app.Fragment
import de.prirovik.ihb.bankingapp.feature.hilfe.HelpActivity
import de.prirovik.ihb.mobile.app.R

class AppHeberHilfeActivity : HelpActivity() {

    override fun getTitleText(): String = getString(R.string.appheber_hilfe_title)

    override fun createFragments(): List<Fragment> = listOf(
        AppHeberIntroFragment(),
        AppHeberStepFragment(),
        AppHeberDetailFragment(),
        AppHeberFinishFragment()
    )

    /**
     * This is the only difference from AppHeberOnboardingActivity, which returns true here.
     */
    override fun isSkipAvailable() = false
}

/*
 * Gives the HelpActivity base the same title and four-fragment sequence as AppHeberHilfeActivity,
 * in the order listed.
 */
package de.prirovik.ihb.bankingapp.feature.appheber.hilfe

import androidx.fragment.app.Fragment
import de.prirovik.ihb.bankingapp.feature.hilfe.HelpActivity
import de.prirovik.ihb.mobile.app.R

class AppHeberOnboardingActivity : HelpActivity() {

    override fun getTitleText(): String = getString(R.string.appheber_hilfe_title)

    override fun createFragments(): List<Fragment> = listOf(
        AppHeberIntroFragment(),
        AppHeberStepFragment(),
        AppHeberDetailFragment(),
        AppHeberFinishFragment()
    )

    /**
     * Skip is offered here, unlike in AppHeberHilfeActivity.
     */
    override fun isSkipAvailable() = true

}

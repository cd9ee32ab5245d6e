package de.prirovik.ihb.bankingapp.feature.appheber.hilfe

import androidx.fragment.app.Fragment
import de.prirovik.ihb.bankingapp.feature.hilfe.HelpBaseActivity
import de.prirovik.ihb.mobile.app.R

/**
 * Shares its page list with AppHeberHilfeActivity and differs only in reporting onboarding mode.
 */
class AppHeberOnboardingActivity : HelpBaseActivity() {

    override fun getScreenTitle(): String = getString(R.string.appheber_hilfe_title)

    override fun getFragments(): List<Fragment> = listOf(
        AppHeberIntroFragment(),
        AppHeberStepFragment(),
        AppHeberDetailFragment(),
        AppHeberFinishFragment()
    )

    override fun isOnboardingMode() = true

}

/*
 * Secure app help screen built on HelpActivity. It supplies three help pages in fixed order and a
 * title from string resources. Skipping is disabled, so users cannot skip past the pages.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp.hilfe

import androidx.fragment.app.Fragment
import app.help.HilfePage1Fragment
import app.help.HilfePage2Fragment
import app.help.HilfePage3Fragment
import de.prirovik.ihb.bankingapp.feature.hilfe.HelpActivity
import de.prirovik.ihb.mobile.app.R

class SecureAppHilfeActivity : HelpActivity() {

    override fun createFragments(): List<Fragment> {
        // List order is page order: HilfePage1Fragment first, HilfePage3Fragment last.
        return listOf(
                HilfePage1Fragment(),
                HilfePage2Fragment(),
                HilfePage3Fragment())
    }

    override fun getTitleText() = getString(R.string.secureapp_hilfe_title)

    override fun isSkipAvailable() = false
}

package qualalix

import android.view.View
import app.errors2.ErrorCodes
import app.qualalix.TermsBaseFragment
import de.prirovik.ihb.bankingapp.json.Qualalix

abstract class QualalixBase : TermsBaseFragment() {


    override fun onQualalixLoaded(qualalix: Qualalix) {
        qualalix(qualalix)
    }

    override fun initViews() {
        // Only one action is offered here, so the secondary button is removed from the layout.
        binding.buttons.deny.visibility = View.GONE
    }

    override fun accept(qualalix: Qualalix) {
    }

    override fun reject() {
    }

    /**
     * Instead of going on, missing special conditions show their error in the state view.
     */
    override fun switchFragment() {
        binding.rootFlipper.showError(ErrorCodes.SpecialConditionsErrors.qualalixNotFound)
    }
}

package qualalix

import android.view.View
import app.errors2.ErrorCodes
import app.qualalix.TermsBaseFragment
import de.prirovik.ihb.bankingapp.json.Qualalix

abstract class QualalixBase : TermsBaseFragment() {


    override fun onQualalixLoaded(qualalix: Qualalix) {
        bindQualalix(qualalix)
    }

    override fun initViews() {
        // Only one action is offered here, so the secondary button is removed from the layout.
        binding.actions.secondaryButton.visibility = View.GONE
    }

    override fun onAccept(qualalix: Qualalix) {
    }

    override fun onDecline() {
    }

    /**
     * Instead of leaving the screen, going back shows the special-conditions error in the state
     * view.
     */
    override fun navigateBack() {
        binding.stateView.show(ErrorCodes.SpecialConditionsErrors.create())
    }
}

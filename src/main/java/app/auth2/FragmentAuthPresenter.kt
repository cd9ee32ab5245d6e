/*
 * Reacts to authentication errors in a fragment by showing a short snackbar with the message. The
 * other four hooks do nothing and stay open for subclasses.
 */
package app.auth2

import androidx.fragment.app.Fragment
import biometric.AuthStateLiveData
import com.google.android.material.snackbar.Snackbar
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.mobile.app.R

open class FragmentAuthPresenter(
    private val fragment: Fragment,
    observableAuthentication: AuthStateLiveData) : AuthPresenterBase(observableAuthentication) {



    override fun onError(text: String?) {

        // A null message shows nothing. requireContext and requireView throw if the fragment has
        // no context or view at that moment.
        text?.also {
            val context = fragment.requireContext()
            MessageHelper.showSnackbarText(
                context,
                fragment.requireView(),
                context.getString(R.string.biometric_snackbar_error, it),
                Snackbar.LENGTH_SHORT)
        }
    }
    override fun onFailed() {

    }
    override fun onProgress() {

    }
    override fun onIdle() {

    }
    override fun onSucceeded() {

    }
}

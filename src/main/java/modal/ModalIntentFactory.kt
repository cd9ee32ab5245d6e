/*
 * Wraps ModalFragmentNavigationBundler.serialize in an instance method. ModalNavigationFactory
 * reads the same intent back with the bundler's parse.
 */
package modal

import android.content.Context
import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation_bundler.ModalFragmentNavigationBundler

class ModalIntentFactory {
    /**
     * Builds the intent that opens the navigation's fragment in a modal activity.
     */
    fun createIntent(context: Context, navigation: FragmentNavigation): Intent {
        return ModalFragmentNavigationBundler.serialize(context, navigation)
    }
}

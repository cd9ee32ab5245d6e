/*
 * Wraps ModalFragmentNavigationBundler.parse in an instance method. It reads intents written by
 * ModalIntentFactory through the bundler's serialize.
 */
package modal

import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentActivityNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation_bundler.ModalFragmentNavigationBundler

class ModalNavigationFactory {
    /**
     * Reads back the navigation from the intent that started a modal activity.
     */
    fun createNavigation(intent: Intent): ModalFragmentActivityNavigation {
        return ModalFragmentNavigationBundler.parse(intent)
    }
}

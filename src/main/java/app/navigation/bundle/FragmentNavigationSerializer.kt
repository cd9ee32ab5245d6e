/*
 * Thin instance wrapper that turns a FragmentNavigation into a Bundle through
 * FragmentNavigationBundler.serialize; FragmentNavigationParser performs the reverse step.
 */
package app.navigation.bundle

import android.os.Bundle
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation_bundler.FragmentNavigationBundler

class FragmentNavigationSerializer {
    fun toBundle(navigation: FragmentNavigation): Bundle {
        return FragmentNavigationBundler.serialize(navigation)
    }
}

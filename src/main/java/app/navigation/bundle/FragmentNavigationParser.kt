/*
 * Thin instance wrapper that rebuilds a FragmentNavigation of the requested class from a Bundle by
 * delegating to FragmentNavigationBundler.parse.
 */
package app.navigation.bundle

import android.os.Bundle
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation_bundler.FragmentNavigationBundler

class FragmentNavigationParser {
    fun <T : FragmentNavigation> fromBundle(bundle: Bundle, navigationClass: Class<T>): T {
        return FragmentNavigationBundler.parse(bundle, navigationClass)
    }
}

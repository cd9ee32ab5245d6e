/*
 * Base type for values handed back from a screen, with companion helpers that pack one into an
 * Intent and rebuild it from one through NavigationResultBundler.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation

import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation_bundler.NavigationResultBundler

abstract class NavigationResult {
    companion object {
        fun buildNavigationResult(navigationResult: NavigationResult?): Intent =
            NavigationResultBundler.serialize(navigationResult)

        /**
         * The expected class is passed explicitly so the generic type is still known at runtime
         * despite erasure.
         */
        fun <T : NavigationResult> retrieveNavigationResult(
            intent: Intent,
            navigationResultClass: Class<T>
        ): T? =
            NavigationResultBundler.parse(intent, navigationResultClass)
    }
}

package de.prirovik.ihb.bankingapp.framework.navigation;

import android.content.Intent;

import de.prirovik.ihb.bankingapp.framework.navigation_bundler.NavigationResultBundler;

/**
 * Represents the result of a navigation transition.
 * It can be passed as extra with an Intent, too.
 */
public abstract class NavigationResult {

    /**
     * Wraps the result into an Intent so it can be returned as activity result data.
     */
    public static Intent buildNavigationResult(NavigationResult navigationResult) {
        return NavigationResultBundler.serialize(navigationResult);
    }

    /**
     * The class argument selects the result type the Intent content is parsed into.
     */
    public static <T extends NavigationResult> T retrieveNavigationResult(Intent data, Class<T> clazz) {
        return NavigationResultBundler.parse(data, clazz);
    }

}

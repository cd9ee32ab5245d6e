/*
 * Base for in-app navigations that open a given Activity class.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.intern

import android.app.Activity

abstract class ActivityNavigation(@Transient val activityClass: Class<out Activity>) : InternNavigation() {
    /**
     * ActivityNavigationBundler sets this as the Intent's flags; 0 adds none.
     */
    var intentFlags = 0
}

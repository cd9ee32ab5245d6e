/*
 * Targets StartActivity, setting intentFlags to NEW_TASK plus CLEAR_TASK, the same pair
 * SperrenNavigation sets.
 */
package de.prirovik.ihb.bankingapp.feature.start

import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

class StartNavigation : ActivityNavigation(StartActivity::class.java) {
    init {
        intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}

/*
 * Targets SperrenActivity; its intentFlags combine NEW_TASK and CLEAR_TASK, which in Android
 * clears the existing task first.
 */
package de.prirovik.ihb.bankingapp.feature.sperren

import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

class SperrenNavigation : ActivityNavigation(SperrenActivity::class.java) {
    init {
        intentFlags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}

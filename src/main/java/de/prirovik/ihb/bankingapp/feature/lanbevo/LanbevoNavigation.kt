/*
 * Starts LanbevoActivity through ActivityNavigation, always setting FLAG_ACTIVITY_NEW_TASK in init
 * as the intent flags.
 */
package de.prirovik.ihb.bankingapp.feature.lanbevo

import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

class LanbevoNavigation : ActivityNavigation(LanbevoActivity::class.java) {

    init {
        intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
}

package de.prirovik.ihb.bankingapp.core.framework.activity.result

import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation

/**
 * Interface für das Warten auf ein Ergebnis und einem bestimmten Request Code von einer anderen App
 */
interface ExternResultCallback {
    companion object {
        /**
         * Distinct from 352 and 353 so a returning result can be routed to this callback by its
         * request code.
         */
        const val REQUEST_CODE = 354
    }

    fun setStartNavigation(navigation: BaseNavigation)
    fun onResult(data: Intent)
    fun onCancel()
}

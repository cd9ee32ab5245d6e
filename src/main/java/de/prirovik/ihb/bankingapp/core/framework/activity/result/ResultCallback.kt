package de.prirovik.ihb.bankingapp.core.framework.activity.result

import android.content.Intent

/**
 * Interface für das Warten auf das Ergebnis einer FragmentActivity
 */
fun interface ResultCallback {
    companion object {
        /**
         * Distinct from 353 and 354 so the result is routed to this callback only.
         */
        const val REQUEST_CODE = 352
    }

    fun onResult(data: Intent)
}

package de.prirovik.ihb.bankingapp.core.framework.activity.result

import android.content.Intent

/**
 * Interface für das Warten auf ein Ergebnis und einem mitgesendetem Abbruch
 */
interface ResultOrCancelCallback {
    companion object {
        /**
         * Distinct from 352 and 354 so results and cancels reach this callback only.
         */
        const val REQUEST_CODE = 353
    }

    fun onResult(data: Intent)
    fun onCancel()
}

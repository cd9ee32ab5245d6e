/*
 * Shortens a transaction timeout by the anim_time integer resource. For example, 60000 ms with a
 * 500 ms animation gives 59500 ms, and an animation time larger than the timeout yields an
 * unclamped negative result.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.mobile.app.R

object TimeoutCalculator {
    fun calculateTimeout(timeoutMillis: Long): Long {
        return subtractAnimationDuration(
            timeoutMillis,
            App.CONTEXT.resources.getInteger(R.integer.anim_time).toLong()
        )
    }

    private fun subtractAnimationDuration(
        timeoutMillis: Long,
        animDurationMillis: Long
    ): Long {
        return timeoutMillis - animDurationMillis
    }
}

/*
 * Turns the server's transaction timeout, given in seconds, into the milliseconds left after the
 * time already elapsed. Example: a 120 s timeout, started at 1000 and now at 31000, gives 120000 −
 * 30000 = 90000.
 */
package app.secureapp.timeout

import de.prirovik.ihb.bankingapp.json.SecureAppInit

/**
 * Berechnet die verbleibende Zeit bis zum Transaktions-Timeout, welches der Server erlaubt.
 */
object TimeoutCalculator {

	fun calculateRemaining(startTimeMillis: Long, endTimeMillis: Long, response: SecureAppInit): Long {
		val timeoutMillis: Long = response.transaktionsTimeout * 1000L

		return remainingMillis(startTimeMillis, endTimeMillis, timeoutMillis)
	}

	private fun remainingMillis(startTimeMillis: Long, endTimeMillis: Long, timeoutMillis: Long): Long {
		val durationMillis: Long = endTimeMillis - startTimeMillis

		// The result is not clamped, so if more time has elapsed than the timeout allows, it is
		// negative.
		return timeoutMillis - durationMillis
	}

	fun calculateRemainingNow(startTimeMillis: Long, response: SecureAppInit): Long {
		val now: Long = System.currentTimeMillis()

		return calculateRemaining(startTimeMillis, now, response)
	}

}

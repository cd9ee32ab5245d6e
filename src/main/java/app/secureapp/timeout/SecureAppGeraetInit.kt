/*
 * Pairs a SecureApp device with the remaining transaction timeout in milliseconds.
 */
package app.secureapp.timeout

import de.prirovik.ihb.bankingapp.json.SecureAppGeraet

data class SecureAppGeraetInit(val transaktionsTimeoutMillis: Long, val secureAppGeraet: SecureAppGeraet)

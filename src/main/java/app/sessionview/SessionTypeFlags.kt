/*
 * Tells whether a session type equals EINGESCHRAENKT_FREIGABEBERECHTIGT.
 */
package app.sessionview

import de.prirovik.ihb.bankingapp.json.Sitzungstyp

class SessionTypeFlags (private val sitzungstyp : Sitzungstyp) {
	/**
	 * Every other Sitzungstyp value counts as not restricted.
	 */
	fun isRestricted() = sitzungstyp == Sitzungstyp.EINGESCHRAENKT_FREIGABEBERECHTIGT
	fun isNotRestricted() = !isRestricted()
}

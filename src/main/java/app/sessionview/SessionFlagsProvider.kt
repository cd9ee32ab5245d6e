/*
 * Exposes the current session's type and configuration as new flag objects on every property read.
 */
package app.sessionview

import app.session.SessionController

class SessionFlagsProvider(
	private val userSession: SessionController
) {
	/**
	 * A null session type throws NullPointerException here, so this needs a session that already
	 * has one.
	 */
	public val sessionTypeFlags get() = SessionTypeFlags(userSession.getSitzungstyp()!!)
	public val configFlags get() = ConfigFlags(userSession.getConfiguration()!!)

}

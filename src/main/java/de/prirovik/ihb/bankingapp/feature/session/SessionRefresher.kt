/*
 * Declares one asynchronous session refresh that reports a SessionRefresh through a
 * ResultCallback2.
 */
package de.prirovik.ihb.bankingapp.feature.session

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.SessionRefresh

interface SessionRefresher {
  fun refreshSession(callback: ResultCallback2<SessionRefresh>)
}

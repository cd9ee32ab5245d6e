package app.demo

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.feature.session.SessionRefresher
import de.prirovik.ihb.bankingapp.json.SessionRefresh

class SessionRefreshService : SessionRefresher {
    override fun refreshSession(callback: ResultCallback2<SessionRefresh>) {
        // The timeout value is returned synchronously, without AsyncRunner, and no onCancelled is
        // sent.
        callback.onSuccess(SessionRefresh(sessionTimeout = 10))
    }

    companion object
}

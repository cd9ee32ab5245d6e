/*
 * Sends the two no-op approval actions to the server. initialise posts to the initialisieren
 * endpoint and delivers a NoOpInit, and complete posts to abschliessen and delivers a
 * TransaktionFinished. Each call wraps the caller's ResultCallback2 with createRequest and
 * registers the same two error cases, so both actions treat a disabled account and a missing
 * transaction alike.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.noop

import app.errors2.ErrorCodes
import app.callbacks.ResultCallback2
import app.di.createRequest
import de.prirovik.ihb.bankingapp.json.NoOpInit
import de.prirovik.ihb.bankingapp.json.TransaktionFinished
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.POST

class HttpNoOpService(restAdapter: RestAdapter) : NoOpService {
    /**
     * The Retrofit proxy is created once per instance and reused by both actions.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    override fun initialise(callback: ResultCallback2<NoOpInit>) {
        // Each registered error pairs an HTTP status and a server code string with an ErrorCodes
        // entry.
        restClient.initialisieren("", createRequest(callback) {
            addPrimaryError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AuftragErrors.userAccountDisabled)
            addPrimaryError(412, "MISSING_TRANSACTION", ErrorCodes.TanApprovalErrors.FailedErrors.missingTransaction)
        })
    }

    override fun complete(callback: ResultCallback2<TransaktionFinished>) {
        restClient.abschliessen("", createRequest(callback) {
            addPrimaryError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AuftragErrors.userAccountDisabled)
            addPrimaryError(412, "MISSING_TRANSACTION", ErrorCodes.TanApprovalErrors.FailedErrors.missingTransaction)
        })
    }

    // Both actions are posted with an empty body.
    private interface RestClient {
        @POST("/transaktionsfreigaben/noop/actions/initialisieren")
        fun initialisieren(@Body empty: String, callback: Callback<NoOpInit>)

        @POST("/transaktionsfreigaben/noop/actions/abschliessen")
        fun abschliessen(@Body empty: String, callback: Callback<TransaktionFinished>)
    }
}

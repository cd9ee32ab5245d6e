/*
 * Talks to the server's secure-app approval endpoints. initialise posts the device id wrapped in a
 * SecureAppInitInput, complete reads the approval status with a GET, and cancel posts an abort.
 * Each method builds its Retrofit callback from the caller's ResultCallback2 through
 * createRequest. It lists the HTTP status and server code strings that apply to that step, so each
 * step has its own set of known failures.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp

import app.errors2.ErrorCodes
import app.callbacks.ResultCallback2
import app.di.createRequest
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SecureAppInit
import de.prirovik.ihb.bankingapp.json.SecureAppInitInput
import de.prirovik.ihb.bankingapp.json.TransaktionFinished
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST

class HttpSecureAppService(restAdapter: RestAdapter) : SecureAppService {
    private val restClient = restAdapter.create(RestClient::class.java)

    override fun initialise(geraeteId: String, callback: ResultCallback2<SecureAppInit>) {
        // The device id is the only input, and it travels as the request body rather than in the
        // path or query.
        restClient.initialisieren(SecureAppInitInput(geraeteId), createRequest(callback) {
            addPrimaryError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AuftragErrors.userAccountDisabled)
            addPrimaryError(404, "DEVICE_NOT_FOUND", ErrorCodes.TanApprovalErrors.SecureAppDeviceErrors.deviceNotFound)
            // Two entries share status 412 here, so only the code string distinguishes a disabled
            // device from a missing transaction.
            addPrimaryError(412, "DEVICE_DISABLED", ErrorCodes.TanApprovalErrors.SecureAppDeviceErrors.deviceDisabled)
            addPrimaryError(412, "MISSING_TRANSACTION", ErrorCodes.TanApprovalErrors.FailedErrors.missingTransaction)
        })
    }

    override fun complete(callback: ResultCallback2<TransaktionFinished>) {
        // Completion lists the most failure cases of any step. Besides a disabled account, six 412
        // codes cover an operation in progress, a pending, refused or timed-out transaction, a
        // missing transaction and a broken connection.
        restClient.abschliessen(createRequest(callback) {
            addPrimaryError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AuftragErrors.userAccountDisabled)
            addPrimaryError(412, "OPERATION_IN_PROGRESS", ErrorCodes.TanApprovalErrors.PendingErrors.operationInProgress)
            addPrimaryError(412, "TRANSACTION_PENDING", ErrorCodes.TanApprovalErrors.PendingErrors.transactionPending)
            addPrimaryError(412, "TRANSACTION_REFUSED", ErrorCodes.TanApprovalErrors.FailedErrors.transactionRefused)
            addPrimaryError(412, "TRANSACTION_TIMEOUT", ErrorCodes.TanApprovalErrors.FailedErrors.transactionTimeout)
            addPrimaryError(412, "MISSING_TRANSACTION", ErrorCodes.TanApprovalErrors.FailedErrors.missingTransaction)
            addPrimaryError(412, "VERBINDUNG_ABGEBROCHEN", ErrorCodes.TanApprovalErrors.FailedErrors.verbindungAbgebrochen)
        })
    }

    override fun cancel(callback: ResultCallback2<NoContent>) {
        // Unlike initialise and complete, cancel registers no 403 case; it lists only an operation
        // in progress and a missing transaction.
        restClient.abbrechen("", createRequest(callback) {
            addPrimaryError(412, "OPERATION_IN_PROGRESS", ErrorCodes.TanApprovalErrors.PendingErrors.operationInProgress)
            addPrimaryError(412, "MISSING_TRANSACTION", ErrorCodes.TanApprovalErrors.FailedErrors.missingTransaction)
        })
    }

    private interface RestClient {
        @POST("/transaktionsfreigaben/secureApp/actions/initialisieren")
        fun initialisieren(@Body init: SecureAppInitInput, callback: Callback<SecureAppInit>)

        // Completion is read from the status of the approval.
        @GET("/transaktionsfreigaben/secureApp/status")
        fun abschliessen(callback: Callback<TransaktionFinished>)

        @POST("/transaktionsfreigaben/secureApp/actions/abbrechen")
        fun abbrechen(@Body empty: String, callback: Callback<NoContent>)
    }
}

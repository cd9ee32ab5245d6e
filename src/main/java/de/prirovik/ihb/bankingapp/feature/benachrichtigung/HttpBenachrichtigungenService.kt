/*
 * Implements NotificationSettingsService over a Retrofit RestAdapter. Each service method forwards
 * to one endpoint of the private RestClient, all under /pushBenachrichtigungen/{pushToken}, with
 * the push token as a path segment. Results reach the caller's ResultCallback2 through an adapter
 * from createCallbackRequest. The exception is unregisterPush, which uses createRequest with an
 * extra error mapping. The methods only start a request; the outcome arrives later through the
 * callback.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenAktivierenInput
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenAktualisierenInput
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenEinstellungen

import app.callbacks.ResultCallback2
import app.di.createCallbackRequest
import app.di.createRequest
import app.errors.ErrorCodeMappingCallback
import app.errors2.ErrorCodes

import java.net.HttpURLConnection

import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path

/**
 * Proxy to notification backend
 */
class HttpBenachrichtigungenService(restAdapter: RestAdapter) :
    NotificationSettingsService {

    /**
     * Retrofit generates the implementation from these annotations. The Unit return plus a
     * trailing Callback parameter makes each call asynchronous.
     */
    private interface RestClient {
        @POST("/pushBenachrichtigungen/{pushToken}/actions/aktivieren")
        fun pushBenachrichtigungenAktivieren(@Path("pushToken") pushToken: String, @Body requestBody: PushBenachrichtigungenAktivierenInput, callback: Callback<NoContent>)

        @POST("/pushBenachrichtigungen/{pushToken}/actions/aktualisierenFuerAlleBenutzer")
        fun pushBenachrichtigungenAktualisierenFuerAlleBenutzer(@Path("pushToken") pushToken: String, @Body requestBody: PushBenachrichtigungenAktualisierenInput, callback: Callback<NoContent>)

        @GET("/pushBenachrichtigungen/{pushToken}")
        fun pushBenachrichtigungen(@Path("pushToken") pushToken: String, callback: Callback<PushBenachrichtigungenEinstellungen>)

        @POST("/pushBenachrichtigungen/{pushToken}/actions/deaktivierenFuerAktuellenBenutzer")
        fun pushBenachrichtigungenDeaktivierenFuerAktuellenBenutzer(@Path("pushToken") pushToken: String, @Body empty: String, callback: Callback<NoContent>)

        @POST("/pushBenachrichtigungen/{pushToken}/actions/deaktivierenFuerAlleBenutzer")
        fun pushBenachrichtigungenDeaktivierenFuerAlleBenutzer(@Path("pushToken") pushToken: String, @Body empty: String, callback: Callback<NoContent>)
    }

    private val restClient: RestClient = restAdapter.create(RestClient::class.java)

    override fun fetchPushSettings(pushToken: String, callback: ResultCallback2<PushBenachrichtigungenEinstellungen>) {
        restClient.pushBenachrichtigungen(pushToken, createCallbackRequest(callback))
    }

    override fun unregisterPush(pushToken: String, callback: ResultCallback2<NoContent>) {
        // Uses the deaktivierenFuerAlleBenutzer endpoint. An HTTP 400 answer with code
        // PUSH_DEAKTIVIERT is mapped to the dedicated pushDeaktiviert error rather than left as a
        // generic failure.
        restClient.pushBenachrichtigungenDeaktivierenFuerAlleBenutzer(pushToken, "", createRequest(callback, DeactivatedErrorMapper::mapDeactivatedError))
    }


    override fun deactivatePush(pushToken: String, callback: ResultCallback2<NoContent>) {
        // Uses the deaktivierenFuerAktuellenBenutzer endpoint instead of the one for all users,
        // with no extra error mapping.
        restClient.pushBenachrichtigungenDeaktivierenFuerAktuellenBenutzer(pushToken, "", createCallbackRequest(callback))
    }

    override fun updatePushSettings(pushToken: String, pushBenachrichtigungenAktualisierenInput: PushBenachrichtigungenAktualisierenInput, callback: ResultCallback2<NoContent>) {
        restClient.pushBenachrichtigungenAktualisierenFuerAlleBenutzer(pushToken, pushBenachrichtigungenAktualisierenInput, createCallbackRequest(callback))
    }

    override fun activatePush(pushToken: String, aktivierenInput: PushBenachrichtigungenAktivierenInput, callback: ResultCallback2<NoContent>) {
        restClient.pushBenachrichtigungenAktivieren(pushToken, aktivierenInput, createCallbackRequest(callback))
    }

    /**
     * Passed as a function reference to createRequest, which calls it with the mapping callback to
     * register this one case.
     */
    private object DeactivatedErrorMapper {
        fun mapDeactivatedError(callback: ErrorCodeMappingCallback<NoContent>) {
            callback.addPrimaryError(
                HttpURLConnection.HTTP_BAD_REQUEST,
                "PUSH_DEAKTIVIERT",
                ErrorCodes.NotificationErrors.pushDeaktiviert
            )
        }
    }
}

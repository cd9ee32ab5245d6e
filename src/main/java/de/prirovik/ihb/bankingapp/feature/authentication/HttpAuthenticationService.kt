/*
 * Implements AuthenticationService over a Retrofit RestAdapter, whose generated RestClient issues
 * the HTTP calls. Both login methods call userSession.logout() first. They then post the
 * credentials and pass the answer to a FreigabeErrorCallback that registers known status and code
 * pairs and turns a 204 into the error freigabeNichtNotwendig. Logout resets the session before
 * posting and discards the server's answer.
 */
package de.prirovik.ihb.bankingapp.feature.authentication

import app.callbacks.ResultCallback2
import app.di.createCallbackRequest
import app.errors.FreigabeErrorCallback
import app.errors2.ErrorCodes.LoginErrors.LoginCodes
import app.errors2.ErrorCodes.LoginErrors.LoginCredentialsErrors
import app.errors2.ErrorCodes.SessionErrors
import app.session.SessionController
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SessionLogin
import de.prirovik.ihb.bankingapp.json.SessionLoginInputPin
import de.prirovik.ihb.bankingapp.json.SessionLoginInputToken
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST

class HttpAuthenticationService(
    restAdapter: RestAdapter,
    private val userSession: SessionController) : AuthenticationService {

    /**
     * Retrofit builds the RestClient implementation from its annotations, once per service
     * instance.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    override fun loginWithPin(login: SessionLoginInputPin, callback: ResultCallback2<FreigabeVerfahren>) {
        // The session controller's logout runs before the request is sent and regardless of how
        // the login ends.
        userSession.logout()
        restClient.loginMitOnlinePin(login, object : FreigabeErrorCallback(callback) {

            // Each addPrimaryError pairs an HTTP status and a server code string with an app
            // error. Only the WRONG_CREDENTIALS entry differs from loginWithToken: here it points
            // to LoginCredentialsErrors.onlinePin.
            override fun registerErrors() {
                val loginCodes = LoginCodes
                addPrimaryError(400, "UNSUPPORTED_CLIENT_VERSION", loginCodes.unsupportedClientVersion)
                addPrimaryError(400, "AUFRUF_MIT_SESSION_NICHT_ERLAUBT", SessionErrors.aufrufMitSessionNichtErlaubt)
                addPrimaryError(400, "SESSIONLIMIT_UEBERSCHRITTEN", loginCodes.sessionLimitUeberschritten)
                addPrimaryError(400, "INSTITUT_ABGESCHALTEN", loginCodes.institutAbgeschalten)

                addPrimaryError(403, "FEHLEINGABE_NAECHSTE_FALSCHE_PINEINGABE_FUEHRT_ZU_SPERRE", loginCodes.fehleingabeNaechsteFalschePineingabeFuehrtZuSperrre)
                addPrimaryError(403, "ONLINE_ZUGANG_GESPERRT", loginCodes.onlineZugangGesperrt)
                addPrimaryError(403, "WRONG_CREDENTIALS", LoginCredentialsErrors.onlinePin)

                addPrimaryError(412, "INSTITUT_NOT_AVAILABLE", loginCodes.institutNotAvailable)
            }

            // A 204 skips FreigabeErrorCallback entirely and calls the outer callback's onError.
            // TransaktionFreigabeController's error dialog treats that code like success. Every
            // other status uses the base handling.
            override fun success(t: FreigabeVerfahren?, response: Response) {
                // HTTP 204: no Freigabe required, reported to the callback as error
                if (response.status == 204) {
                    callback.onError(LoginCodes.freigabeNichtNotwendig)
                } else {
                    super.success(t, response)
                }
            }
        })
    }

    /**
     * Same flow as loginWithPin. The two differ only in the input type, the endpoint, and
     * LoginCredentialsErrors.token for WRONG_CREDENTIALS.
     */
    override fun loginWithToken(login: SessionLoginInputToken, callback: ResultCallback2<FreigabeVerfahren>) {
        userSession.logout()
        restClient.loginMitToken(login, object : FreigabeErrorCallback(callback) {

            override fun registerErrors() {
                val loginCodes = LoginCodes
                addPrimaryError(400, "UNSUPPORTED_CLIENT_VERSION", loginCodes.unsupportedClientVersion)
                addPrimaryError(400, "AUFRUF_MIT_SESSION_NICHT_ERLAUBT", SessionErrors.aufrufMitSessionNichtErlaubt)
                addPrimaryError(400, "SESSIONLIMIT_UEBERSCHRITTEN", loginCodes.sessionLimitUeberschritten)
                addPrimaryError(400, "INSTITUT_ABGESCHALTEN", loginCodes.institutAbgeschalten)

                addPrimaryError(403, "FEHLEINGABE_NAECHSTE_FALSCHE_PINEINGABE_FUEHRT_ZU_SPERRE", loginCodes.fehleingabeNaechsteFalschePineingabeFuehrtZuSperrre)
                addPrimaryError(403, "ONLINE_ZUGANG_GESPERRT", loginCodes.onlineZugangGesperrt)
                addPrimaryError(403, "WRONG_CREDENTIALS", LoginCredentialsErrors.token)

                addPrimaryError(412, "INSTITUT_NOT_AVAILABLE", loginCodes.institutNotAvailable)
            }

            override fun success(t: FreigabeVerfahren?, response: Response) {
                // HTTP 204: no Freigabe required, reported to the callback as error
                if (response.status == 204) {
                    callback.onError(LoginCodes.freigabeNichtNotwendig)
                } else {
                    super.success(t, response)
                }
            }
        })
    }

    /**
     * userSession.reset() runs before and independently of the request. Both callback branches are
     * empty, so the server's answer is lost to callers.
     */
    override fun logout() {
        userSession.reset()
        restClient.logout("", object : Callback<NoContent> {

            override fun success(t: NoContent?, response: Response) {
                // nothing to do here
            }

            override fun failure(error: RetrofitError) {
                // ignore error
            }

        })
    }

    /**
     * createCallbackRequest adapts the caller's ResultCallback2 to Retrofit's Callback. Unlike the
     * logins, this call registers no error codes.
     */
    override fun getLoginInformation(callback: ResultCallback2<SessionLogin>) {
        restClient.loginInformationen(createCallbackRequest(callback))
    }

    /**
     * Paths are resolved against the RestAdapter's endpoint. loginInformationen is the only GET;
     * the other three are POSTs with a body.
     */
    private interface RestClient {

        @POST("/sessions/actions/loginMitOnlinePin")
        fun loginMitOnlinePin(@Body login: SessionLoginInputPin, callback: Callback<FreigabeVerfahren>)

        @POST("/sessions/actions/loginMitToken")
        fun loginMitToken(@Body login: SessionLoginInputToken, callback: Callback<FreigabeVerfahren>)

        @POST("/sessions/actions/logout")
        fun logout(@Body empty: String, callback: Callback<NoContent>)

        @GET("/sessions/logininformationen")
        fun loginInformationen(callback: Callback<SessionLogin>)
    }
}

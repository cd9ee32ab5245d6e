/*
 * Calls the backend token endpoints over Retrofit. generateToken2 posts session token details
 * through the adapter passed in, while deleteToken2 posts the institute id, token and client
 * information to the endpoint that must be called without a session. Each wraps the caller's
 * ResultCallback2 with createRequest, whose block registers how error responses map to app error
 * codes.
 */
package de.prirovik.ihb.bankingapp.feature.token

import de.prirovik.ihb.bankingapp.App
import app.callbacks.ResultCallback2
import app.device.ClientInformationFactory
import app.di.createRequest
import app.errors2.ErrorCodes
import app.network.BankingRestClient
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SessionTokenDetails
import de.prirovik.ihb.bankingapp.json.TokenLoeschenInput
import java.net.CookieManager
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.POST

class HttpTokenService(restAdapter: RestAdapter) : TokenService {

    /**
     * Built once from the injected adapter and used only for token generation.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    override fun generateToken2(tokenDetails: SessionTokenDetails, callback: ResultCallback2<LoginToken>) {
        // The empty block registers no error mappings for generation.
        restClient.generateToken(tokenDetails, createRequest(callback) {

        })
    }

    override fun deleteToken2(token: String, institutId: String, callback: ResultCallback2<NoContent>) {
        // Separate adapter with a fresh cookie manager, so the call is made without a session.
        BankingRestClient.createRestAdapter(App.CONTEXT, CookieManager())
            .create(RestClient::class.java).deleteToken(TokenLoeschenInput(institutId, token, ClientInformationFactory.buildClientInformation()), createRequest(callback) {
                // An HTTP 400 with this code maps to the session error for a call that must run
                // without a session.
                addPrimaryError(400, "AUFRUF_MIT_SESSION_NICHT_ERLAUBT",
                    ErrorCodes.SessionErrors.aufrufMitSessionNichtErlaubt)
                // An HTTP 403 with WRONG_CREDENTIALS maps to the token login error.
                addPrimaryError(403, "WRONG_CREDENTIALS",
                    ErrorCodes.LoginErrors.LoginCredentialsErrors.token)
            })
    }


    /**
     * Paths are relative to the adapter's endpoint; results arrive asynchronously through the
     * Callback parameter, not return values.
     */
    private interface RestClient {

        @POST("/token/actions/generieren")
        fun generateToken(@Body tokenDetails: SessionTokenDetails, callback: Callback<LoginToken>)

        @POST("/token/actions/loeschenOhneSession")
        fun deleteToken(@Body tokenLoeschenInput: TokenLoeschenInput, callback: Callback<NoContent>)
    }

}

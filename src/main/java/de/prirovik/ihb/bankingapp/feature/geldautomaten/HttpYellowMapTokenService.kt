/*
 * Loads the token with one asynchronous GET. The caller's callback is adapted to Retrofit's
 * Callback type and gets the token string or the error; the autocomplete service runs this before
 * every request.
 */
package de.prirovik.ihb.bankingapp.feature.geldautomaten

import app.callbacks.ResultCallback2
import app.di.createCallbackRequest
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.GET

/**
 * Loads the access token the YellowMap autocomplete needs, from the YellowMap REST API adapter.
 * The answer is the token as a JSON string.
 */
class HttpYellowMapTokenService(restAdapter: RestAdapter) {
    private val restClient = restAdapter.create(RestClient::class.java)

    fun loadToken(callback: ResultCallback2<String>) {
        restClient.loadToken(createCallbackRequest(callback))
    }

    private interface RestClient {
        @GET("/token")
        fun loadToken(callback: Callback<String>)
    }
}

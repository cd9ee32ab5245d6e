/*
 * Fetches address suggestions in two chained asynchronous requests: the token request runs first,
 * and only its success callback starts the autocomplete request with that token. The caller's one
 * callback receives either the suggestions or the token error, and never sees the token itself.
 */
package de.prirovik.ihb.bankingapp.feature.geldautomaten

import app.callbacks.ResultCallback2
import app.di.createCallbackRequest
import app.errors2.AppError
import de.prirovik.ihb.bankingapp.json.yellowmap.AutocompleteResult
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.GET
import retrofit.http.Query

/**
 * Address suggestions from the YellowMap autocomplete adapter. Each request first loads a token
 * from the token service and sends it along; a token error is reported as the request's error.
 */
class HttpYellowMapAutocompleteService(
    restAdapter: RestAdapter,
    private val tokenService: HttpYellowMapTokenService
) : AutocompleteService {
    /**
     * Retrofit builds the implementation of the private interface once per service instance, and
     * every request goes through it.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    override fun autocomplete(search: String, count: Int, callback: ResultCallback2<AutocompleteResult>) {
        tokenService.loadToken(object : ResultCallback2<String> {
            override fun onSuccess(result: String) {
                // With search "Bahnhof" and count 5, the request becomes
                // /autocomplete?search=Bahnhof&count=5&token= followed by the loaded token.
                restClient.autocomplete(search, count, result, createCallbackRequest(callback))
            }

            override fun onError(appError: AppError) {
                callback.onError(appError)
            }

            // A cancelled token load is not passed on, so in that case the caller's callback gets
            // neither a result nor an error.
            override fun onCancelled() {}
        })
    }

    private interface RestClient {
        @GET("/autocomplete")
        fun autocomplete(
            @Query("search") search: String,
            @Query("count") count: Int,
            @Query("token") token: String,
            callback: Callback<AutocompleteResult>
        )
    }
}

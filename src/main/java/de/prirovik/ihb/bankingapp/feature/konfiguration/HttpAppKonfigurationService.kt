/*
 * Fetches the app configuration for one institute from /appKonfiguration through Retrofit and
 * delivers it to a ResultCallback2.
 */
package de.prirovik.ihb.bankingapp.feature.konfiguration

import app.callbacks.ResultCallback2
import app.di.createRequest
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.Konfiguration
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.GET
import retrofit.http.Query

internal class HttpAppKonfigurationService(restAdapter: RestAdapter) : KonfigurationService {

    private val restClient = restAdapter.create(RestClient::class.java)

    override fun loadAppKonfiguration2(institut: String, callback: ResultCallback2<Konfiguration>) {
        restClient.loadAppKonfiguration(institut, createRequest(callback) {
            // A 404 with the code KONFIGURATION_NOT_FOUND is registered as a primary error, but it
            // is reported with the general ErrorCodes.unknownError.
            addPrimaryError(404, "KONFIGURATION_NOT_FOUND", ErrorCodes.unknownError)
        })
    }

    private interface RestClient {
        @GET("/appKonfiguration")
        fun loadAppKonfiguration(@Query("institut") institut: String, callback: Callback<Konfiguration>)
    }

}

/*
 * Fetches the legal imprint for one institute through a Retrofit REST endpoint and hands the
 * response to a ResultCallback2. A missing imprint gets its own error mapping.
 */
package de.prirovik.ihb.bankingapp.feature.information.impressum

import app.callbacks.ResultCallback2
import app.di.createRequest
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.Impressum
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.GET
import retrofit.http.Query

internal class HttpImpressumService(restAdapter: RestAdapter) : ImpressumService {

    /**
     * Retrofit builds the implementation of the private RestClient interface once, when the
     * service is constructed.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    override fun loadImpressum2(institutId: String, callback: ResultCallback2<Impressum>) {
        // A 404 from this endpoint with IMPRESSUM_NOT_FOUND becomes its own error instead of a
        // generic failure.
        restClient.loadImpressum(institutId, createRequest(callback) {
            addPrimaryError(404, "IMPRESSUM_NOT_FOUND", ErrorCodes.InformationErrors.impressumNotFound)
        })
    }

    private interface RestClient {
        /**
         * The institute id is sent as the institut query parameter.
         */
        @GET("/rechtlicheInformationen/impressum")
        fun loadImpressum(@Query("institut") institut: String,
                          callback: Callback<Impressum>)
    }

}

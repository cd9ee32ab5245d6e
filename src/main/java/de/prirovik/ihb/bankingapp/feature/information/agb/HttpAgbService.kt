/*
 * Implements AgbService with a Retrofit RestAdapter by sending a GET to
 * /rechtlicheInformationen/agb with the institute as a query parameter. createRequest wraps the
 * caller's ResultCallback2 together with AgbNotFoundHandler. The wrapped object serves as the
 * Retrofit Callback, so responses and errors reach the caller through it.
 */
package de.prirovik.ihb.bankingapp.feature.information.agb

import app.callbacks.ResultCallback2
import app.di.createRequest
import app.errors.ErrorCodeMappingCallback
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.Agb
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.GET
import retrofit.http.Query

class HttpAgbService(restAdapter: RestAdapter) : AgbService {

    /**
     * Retrofit builds the implementation from the annotations on RestClient.
     */
    private val restClient: RestClient = restAdapter.create(RestClient::class.java)

    override fun loadAgb2(institutId: String, callback: ResultCallback2<Agb>) {
        @Suppress("UNCHECKED_CAST") val result =
            createRequest(callback, AgbNotFoundHandler as ((ErrorCodeMappingCallback<Agb>) -> Unit))

        // The value returned by createRequest has to be a Retrofit Callback<Agb> so that it can be
        // passed to loadAgb.
        val callbacka: Callback<Agb> = result

        restClient.loadAgb(institutId, callbacka)
    }


    /**
     * The institutId argument is sent as the institut query parameter.
     */
    private interface RestClient {
        @GET("/rechtlicheInformationen/agb")
        fun loadAgb(@Query("institut") institutId: String, serviceCallback: Callback<Agb>)
    }

    // Maps a 404 response with code AGB_NOT_FOUND to the matching app error
    private object AgbNotFoundHandler : (ErrorCodeMappingCallback<Agb>) -> Unit {
        override fun invoke(callback: ErrorCodeMappingCallback<Agb>) {
            callback.addPrimaryError(404, "AGB_NOT_FOUND", ErrorCodes.InformationErrors.agbNotFound)
        }
    }

}

/*
 * Implements DatenschutzService with Retrofit by sending a GET to
 * /rechtlicheInformationen/datenschutz with the institute as a query parameter. createRequest
 * combines the caller's callback with DatenschutzNotFoundHandler, so a 404 carrying that code
 * reaches the caller as the datenschutzNotFound app error. The combined object is then used as the
 * Retrofit Callback for the request.
 */
package de.prirovik.ihb.bankingapp.feature.information.datenschutz

import app.callbacks.ResultCallback2
import app.di.createRequest
import app.errors.ErrorCodeMappingCallback
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.Datenschutz
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.GET
import retrofit.http.Query

class HttpDatenschutzService(restAdapter: RestAdapter) : DatenschutzService {

    /**
     * Retrofit builds the implementation from the annotations on RestClient.
     */
    private val restClient: RestClient = restAdapter.create(RestClient::class.java)


    override fun loadDatenschutz2(
        institutId: String,
        callback: ResultCallback2<Datenschutz>
    ) {
        @Suppress("UNCHECKED_CAST") val result =
            createRequest(
                callback,
                DatenschutzNotFoundHandler as ((ErrorCodeMappingCallback<Datenschutz>) -> Unit)
            )

        // The value returned by createRequest has to be a Retrofit Callback<Datenschutz> so that
        // it can be passed to loadDatenschutz.
        val callbacka: Callback<Datenschutz> = result

        restClient.loadDatenschutz(institutId, callbacka)
    }


    /**
     * The institutId argument is sent as the institut query parameter, and the result arrives
     * through serviceCallback.
     */
    private interface RestClient {
        @GET("/rechtlicheInformationen/datenschutz")
        fun loadDatenschutz(
            @Query("institut") institutId: String,
            serviceCallback: Callback<Datenschutz>
        )
    }

    // Maps a 404 response with code DATENSCHUTZHINWEISE_NOT_FOUND to the matching app error
    private object DatenschutzNotFoundHandler : (ErrorCodeMappingCallback<Datenschutz>) -> Unit {
        override fun invoke(callback: ErrorCodeMappingCallback<Datenschutz>) {
            callback.addPrimaryError(
                404,
                "DATENSCHUTZHINWEISE_NOT_FOUND",
                ErrorCodes.InformationErrors.datenschutzNotFound
            )
        }
    }


}

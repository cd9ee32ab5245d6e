/*
 * Loads the campaigns from the /kampagnen endpoint through Retrofit and passes them to a
 * ResultCallback2.
 */
package de.prirovik.ihb.bankingapp.feature.kampagnen

import app.callbacks.ResultCallback2
import app.di.createCallbackRequest
import de.prirovik.ihb.bankingapp.json.Kampagnen
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.GET

internal class HttpKampagnenService(restAdapter: RestAdapter) : KampagnenService {

    private val restClient = restAdapter.create(RestClient::class.java)

    override fun loadKampagnen2(callback: ResultCallback2<Kampagnen>) {
        // Unlike the imprint and configuration services, this call registers no status-specific
        // error mapping.
        restClient.loadKampagnen(createCallbackRequest(callback))
    }

    private interface RestClient {
        @GET("/kampagnen")
        fun loadKampagnen(callback: Callback<Kampagnen>)
    }

}

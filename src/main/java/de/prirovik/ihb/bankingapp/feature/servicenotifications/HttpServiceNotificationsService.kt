/*
 * Loads service notices over HTTP through a Retrofit RestAdapter. Each call sends GET /hinweise
 * with the institute id, the fixed platform "ANDROID", the OS release string and the URL-encoded
 * device model. The caller's ResultCallback2 is wrapped by createCallbackRequest into a Retrofit
 * Callback, so results arrive asynchronously.
 */
package de.prirovik.ihb.bankingapp.feature.servicenotifications

import android.os.Build
import app.callbacks.ResultCallback2
import app.di.createCallbackRequest
import de.prirovik.ihb.bankingapp.json.HinweiseList
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.GET
import retrofit.http.Query

class HttpServiceNotificationsService(restAdapter: RestAdapter) : HinweiseService {

    /**
     * Created once per service instance from the injected adapter and reused for every request.
     */
    private val restClient: RestClient = restAdapter.create(RestClient::class.java)

    /**
     * Returns null if the UTF-8 encoding is rejected.
     */
    private fun encodedModel(): String? {
        try {
            return URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // Reached only after the exception was caught.
        return null
    }

    override fun loadHinweise(institutId: String?, callback: ResultCallback2<HinweiseList>) {
        val version = Build.VERSION.RELEASE
        val model = encodedModel()
        // institutId and model may be null; Retrofit 1 leaves out query parameters whose value is
        // null.
        restClient.ladeHinweise(institutId, "ANDROID", version, model, createCallbackRequest(callback))
    }

    private interface RestClient {
        @GET("/hinweise")
        fun ladeHinweise(
                @Query("institut") institut: String?,
                @Query("plattform") plattform: String,
                @Query("version") version: String,
                @Query("geraet") geraet: String?,
                callback: Callback<HinweiseList>)
    }

}

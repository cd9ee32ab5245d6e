package de.prirovik.ihb.bankingapp.feature.version

import de.prirovik.ihb.bankingapp.json.Version
import app.callbacks.ResultCallback2
import app.di.createRequest
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.GET

/**
 * Loads the version document from the root path of whatever base URL the given RestAdapter points
 * at.
 */
class HttpVersionService(restAdapter: RestAdapter) : VersionService {
    private interface RestClient {
        @GET("/")
        fun loadVersion(callback: Callback<Version>)
    }

    private val restClient = restAdapter.create(RestClient::class.java)


    /**
     * The empty lambda adds no dispatcher settings; results go straight to the callback through
     * createRequest.
     */
    override fun fetchVersion(callback: ResultCallback2<Version>) {
        // no extra dispatcher configuration needed
        restClient.loadVersion(createRequest(callback) { })
    }
}

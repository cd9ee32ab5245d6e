/*
 * Implements BranchSearchService on a retrofit RestAdapter. Each call turns the operator set into
 * one query string and hands the callback to createCallbackRequest, which passes it on as
 * retrofit's Callback. The requests run asynchronously and deliver their result only through that
 * callback.
 */
package de.prirovik.ihb.bankingapp.feature.geldautomaten

import app.callbacks.ResultCallback2
import app.di.createCallbackRequest
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressSearchResult
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.GET
import retrofit.http.Query

/**
 * ATM search on the YellowMap JS API adapter, whose converter strips the JSONP padding of the
 * answers. The operators are sent as one comma-separated list of branch codes.
 */
class HttpYellowMapAddressService(restAdapter: RestAdapter) : BranchSearchService {
    /**
     * Created once from the adapter, whose endpoint and converter decide the host and the parsing.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    override fun searchByArea(
        branches: Set<BranchSearchService.BranchCode>,
        x1: Double,
        y1: Double,
        x2: Double,
        y2: Double,
        callback: ResultCallback2<AddressSearchResult>
    ) {
        // The coordinates go out unchanged as X1, Y1, X2, Y2, so callers must keep the
        // longitude-first order of the interface.
        restClient.searchByArea(branches.toQuery(), x1, y1, x2, y2, createCallbackRequest(callback))
    }

    override fun searchByAddress(
        branches: Set<BranchSearchService.BranchCode>,
        zip: String,
        city: String,
        street: String,
        callback: ResultCallback2<AddressSearchResult>
    ) {
        restClient.searchByAddress(branches.toQuery(), zip, city, street, createCallbackRequest(callback))
    }

    /**
     * Follows the iteration order of the set. Hausbank and CashPool give
     * GAA_HAUSBANK,GAA_CASHPOOL, and an empty set gives an empty string.
     */
    private fun Set<BranchSearchService.BranchCode>.toQuery() = joinToString(",") { it.value }

    private interface RestClient {
        /**
         * Both paths start with a slash and are resolved against the adapter's endpoint.
         */
        @GET("/Search/BranchesInArea")
        fun searchByArea(
            @Query("Branches") branches: String,
            @Query("X1") x1: Double,
            @Query("Y1") y1: Double,
            @Query("X2") x2: Double,
            @Query("Y2") y2: Double,
            callback: Callback<AddressSearchResult>
        )

        /**
         * Zip, city and street go out as separate query parameters, each sent as given.
         */
        @GET("/Search/BranchesAtAddress")
        fun searchByAddress(
            @Query("Branches") branches: String,
            @Query("Zip") zip: String,
            @Query("City") city: String,
            @Query("Street") street: String,
            callback: Callback<AddressSearchResult>
        )
    }
}

/*
 * Builds a Retrofit client for the transaction monitoring endpoint that generates a FraudId,
 * behind the TransaktionueberwachungService type.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung

import de.prirovik.ihb.bankingapp.json.FraudId
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.POST

class HttpTransaktionueberwachungService(restAdapter: RestAdapter) : TransaktionueberwachungService {

    private val restClient: RestClient

    init {
        this.restClient = restAdapter.create(RestClient::class.java)
    }

    /**
     * generate posts to generateId and returns nothing; the FraudId arrives later through the
     * Retrofit callback.
     */
    private interface RestClient {
        @POST("/transaktionsueberwachung/actions/generateId")
        fun generate(@Body empty: String, callback: Callback<FraudId>)
    }

}

/*
 * Builds a Retrofit client from the given RestAdapter for a transaction-monitoring endpoint that
 * posts a body and asynchronously returns a FraudId.
 */
package de.prirovik.ihb.bankingapp.transaktionueberwachung

import de.prirovik.ihb.bankingapp.json.FraudId
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.POST

class HttpTransaktionueberwachungService(
        restAdapter : RestAdapter
) : TransaktionueberwachungService {

    /**
     * Retrofit generates this implementation from the annotated interface below.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    private interface RestClient {

        @POST("/transaktionsueberwachung/actions/generateId")
        fun generate(@Body emptyBody : String, callback: Callback<FraudId>)
    }
}

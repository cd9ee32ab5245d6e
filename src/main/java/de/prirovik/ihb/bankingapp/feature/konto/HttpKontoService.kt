/*
 * Loads the account list and one account's details over HTTP by implementing KontoService on top
 * of a Retrofit interface. The RestAdapter builds the client once, at construction. Each call
 * converts the caller's ResultCallback2 with createCallbackRequest and hands it to Retrofit, which
 * reports the response to that callback later.
 */
package de.prirovik.ihb.bankingapp.feature.konto

import app.di.createCallbackRequest
import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.Konten
import de.prirovik.ihb.bankingapp.json.KontenKontoDetails
import app.finance.Iban
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.GET
import retrofit.http.Path

class HttpKontoService(restAdapter: RestAdapter) : KontoService {

    private interface RestClient {

        @GET("/konten")
        fun loadKonten(callback: Callback<Konten>)

        @GET("/konten/{iban}")
        fun loadKontoDetails(@Path("iban") iban: String, callback: Callback<KontenKontoDetails>)

    }

    private val restClient = restAdapter.create(RestClient::class.java)

    override fun loadKonten(callback: ResultCallback2<Konten>) {
        restClient.loadKonten(createCallbackRequest(callback))
    }

    override fun loadKontoDetails(iban: Iban, callback: ResultCallback2<KontenKontoDetails>) {
        // The IBAN's raw value is filled into the {iban} segment of /konten/{iban}.
        restClient.loadKontoDetails(iban.value, createCallbackRequest(callback))
    }

}

/*
 * Talks to the iTAN approval endpoints over Retrofit. initialise posts to the initialisieren
 * action and yields a TanIndex. completeTransaction posts the entered Tan to abschliessen and
 * yields TransaktionFinished. Each call wraps the caller's ResultCallback2 with createRequest,
 * together with the error mapper for that action.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.itan

import app.di.createRequest
import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.Tan
import de.prirovik.ihb.bankingapp.json.TanIndex
import de.prirovik.ihb.bankingapp.json.TransaktionFinished
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.POST

class HttpItanService(restAdapter: RestAdapter) : ItanService {
    private val restClient: RestClient = restAdapter.create(RestClient::class.java)

    override fun initialise(callback: ResultCallback2<TanIndex>) {
        // initialise takes no input from the caller, so the required body argument is filled with
        // a fixed literal.
        restClient.initialisieren("", createRequest(callback, InitialiseErrorMapper))
    }

    override fun completeTransaction(tan: Tan, callback: ResultCallback2<TransaktionFinished>) {
        restClient.abschliessen(tan, createRequest(callback, CompleteErrorMapper))
    }

    private interface RestClient {
        @POST("/transaktionsfreigaben/itan/actions/initialisieren")
        fun initialisieren(@Body empty: String, callback: Callback<TanIndex>)

        @POST("/transaktionsfreigaben/itan/actions/abschliessen")
        fun abschliessen(@Body tan: Tan, callback: Callback<TransaktionFinished>)
    }
}

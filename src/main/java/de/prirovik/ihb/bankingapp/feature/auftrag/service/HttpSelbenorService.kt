package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.Lastschriften
import app.di.createFreigabeRequest
import app.errors2.ErrorCodes
import app.errors.FreigabeErrorCallback
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path

/**
 * Retrofit-backed client for direct debit actions. The IBAN is passed in the URL path, so each
 * call is scoped to a single account.
 */
class HttpSelbenorService(restAdapter: RestAdapter) :
    SelbenorService {

    private val restClient = restAdapter.create(RestClient::class.java)

    override fun cancelSelbenor(
            kontoIban: Iban,
            selbenorId: String,
            callback: ResultCallback2<FreigabeVerfahren>) {
        // The Freigabe dispatcher gets only the 412 mapping below. Any other failure reaches the
        // callback without a direct-debit-specific code.
        val requestCallback = createFreigabeRequest(
                callback,
                NotReturnableErrorMapper::dispatchErrors)

        // The POST carries an empty string as its body because the endpoint has no payload, but a
        // POST still needs a body. Both path values come from the caller.
        restClient.rueckgabeSelbenor("", kontoIban.value, selbenorId, requestCallback)
    }

    /**
     * Defines a retrofit REST client for the 'Selbenor' resource. The methods require a retrofit
     * callback [retrofit.Callback] as a last parameter which is used to return a response.
     *
     */
    private interface RestClient {

        /**
         * @param iban the iban
         * @param id the id of selbenor
         * @return [FreigabeVerfahren] resource
         */
        @POST("/konten/{iban}/lastschriften/{id}/actions/rueckgabe")
        fun rueckgabeSelbenor(@Body empty: String, @Path("iban") iban: String,
                                 @Path("id") id: String,
                                 callback: Callback<FreigabeVerfahren>): Unit

        /**
         * This endpoint is declared on the interface but no method of this class calls it.
         */
        @GET("/konten/{iban}/lastschriften")
        fun loadLastschriften(@Path("iban") iban: String,
                              callback: Callback<Lastschriften>): Unit
    }

    /**
     * Maps the server code NICHT_RUECKGABEFAEHIG, sent with HTTP 412, to NotReturnable. It is
     * registered as a primary error.
     */
    private object NotReturnableErrorMapper {
        fun dispatchErrors(dispatcher: FreigabeErrorCallback) {
            dispatcher.addPrimaryError(
                    412,
                    "NICHT_RUECKGABEFAEHIG",
                    ErrorCodes.AuftragErrors.DirectDebitErrors.nichtRueckgabefaehig)
        }
    }
}

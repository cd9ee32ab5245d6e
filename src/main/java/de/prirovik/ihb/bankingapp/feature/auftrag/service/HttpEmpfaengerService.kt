/*
 * Implements EmpfaengerService over a Retrofit 1 RestAdapter, turning each call into an
 * asynchronous request against the /empfaenger resource. Each public method forwards its arguments
 * to the matching method of the private RestClient interface and wraps the caller's
 * ResultCallback2 in an error-handling callback. The reads and the delete use
 * DefaultErrorCallback. Create and update, which answer with a FreigabeVerfahren, go through
 * createFreigabeRequest with one extra error mapping.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import app.errors2.ErrorCodes.AuftragErrors.AuftragCodes
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.bankingapp.json.EmpfaengerInput
import de.prirovik.ihb.bankingapp.json.EmpfaengerList
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent
import app.di.createFreigabeRequest
import app.errors.DefaultErrorCallback
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path

class HttpEmpfaengerService(restAdapter: RestAdapter) : EmpfaengerService {

    /**
     * Retrofit generates the RestClient implementation once for each service instance, and every
     * call below reuses it.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    override fun getEmpfaengerDetails(id: String, callback: ResultCallback2<EmpfaengerDetails>) {
        restClient.loadEmpfaengerDetails(id, DefaultErrorCallback(callback))
    }

    override fun getEmpfaengerList(callback: ResultCallback2<EmpfaengerList>) {
        restClient.loadEmpfaenger(DefaultErrorCallback(callback))
    }

    override fun updateEmpfaenger2(id: String, empfaengerInput: EmpfaengerInput,
            callback: ResultCallback2<FreigabeVerfahren>) {
        // On top of the handling that createFreigabeRequest sets up, a 400 response with code
        // INVALID_VALUE is registered as a secondary error mapped to AuftragCodes.invalidValue.
        restClient.updateEmpfaenger(id, empfaengerInput, createFreigabeRequest(callback) {
            addSecondaryError(400, "INVALID_VALUE", AuftragCodes.invalidValue)
        })
    }

    override fun deleteEmpfaenger2(id: String, callback: ResultCallback2<NoContent>) {
        restClient.deleteEmpfaenger(id, DefaultErrorCallback(callback))
    }

    override fun createEmpfaenger(empfaengerInput: EmpfaengerInput, callback: ResultCallback2<FreigabeVerfahren>) {
        // This is the same INVALID_VALUE registration as in updateEmpfaenger2, so create and
        // update report invalid input in the same way.
        restClient.addEmpfaenger(empfaengerInput, createFreigabeRequest(callback) {
            addSecondaryError(400, "INVALID_VALUE", AuftragCodes.invalidValue)
        })
    }

    /**
     * Declares the HTTP routes. The id argument fills the {id} path segment, and EmpfaengerInput
     * is sent as the request body.
     */
    private interface RestClient {

        @GET("/empfaenger")
        fun loadEmpfaenger(callback: Callback<EmpfaengerList>)

        @GET("/empfaenger/{id}")
        fun loadEmpfaengerDetails(@Path("id") id: String, callback: Callback<EmpfaengerDetails>)

        @POST("/empfaenger")
        fun addEmpfaenger(@Body empfaengerInput: EmpfaengerInput, callback: Callback<FreigabeVerfahren>)

        @PUT("/empfaenger/{id}")
        fun updateEmpfaenger(@Path("id") id: String, @Body empfaengerInput: EmpfaengerInput,
                callback: Callback<FreigabeVerfahren>)

        @DELETE("/empfaenger/{id}")
        fun deleteEmpfaenger(@Path("id") id: String, callback: Callback<NoContent>)
    }
}

/*
 * Implements ZendetixService over a Retrofit 1 RestAdapter for the standing orders of one account,
 * addressed under /konten/{iban}/dauerauftraege. Every method takes the account's Iban and passes
 * its value as the path segment, plus the order id where a single order is meant. The list read
 * uses DefaultErrorCallback and the detail read uses createRequest. Create, delete and update use
 * FreigabeErrorCallback, either through createFreigabeRequest or as an anonymous subclass, and
 * each registers the 400 error codes it maps to ErrorCodes entries.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import app.errors2.ErrorCodes.AuftragErrors.AuftragCodes
import app.errors2.ErrorCodes.AuftragErrors.StandingOrderErrors
import de.prirovik.ihb.bankingapp.json.Dauerauftraege
import de.prirovik.ihb.bankingapp.json.ZendetixDetails
import de.prirovik.ihb.bankingapp.json.ZendetixInputCreate
import de.prirovik.ihb.bankingapp.json.ZendetixInputUpdate
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import app.di.createFreigabeRequest
import app.di.createRequest
import app.errors.DefaultErrorCallback
import app.errors.FreigabeErrorCallback
import app.finance.Iban
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path

class HttpZendetixService(restAdapter: RestAdapter) : ZendetixService {

    private val restClient = restAdapter.create(RestClient::class.java)

    override fun loadDauerauftraege2(
        iban: Iban,
        callback: ResultCallback2<Dauerauftraege>
    ) {
        // No extra error codes are registered for the list, so only the defaults of
        // DefaultErrorCallback apply.
        restClient.loadDauerauftraege(iban.value, DefaultErrorCallback(callback))
    }

    override fun loadZendetixDetails(
        kontoIban: Iban,
        auftragId: String,
        callback: ResultCallback2<ZendetixDetails>
    ) {
        // The type argument is given explicitly. A 400 response with code WRONG_TYPE is mapped as
        // a primary error to AuftragCodes.wrongType.
        restClient.getZendetix(kontoIban.value, auftragId, createRequest<ZendetixDetails>(callback) {
            addPrimaryError(400, "WRONG_TYPE", AuftragCodes.wrongType)
        })
    }

    override fun createZendetix(
            ibanSender: Iban,
            zendetixInput: ZendetixInputCreate,
            callback: ResultCallback2<FreigabeVerfahren>
    ) {
        restClient.sendZendetix(ibanSender.value, zendetixInput,
                createFreigabeRequest(callback) {
                    // Both mappings share status 400 and are kept apart by their code string:
                    // INVALID_VALUE is registered as a secondary error and WRONG_TYPE as a primary
                    // one.
                    addSecondaryError(400, "INVALID_VALUE", AuftragCodes.invalidValue)
                    addPrimaryError(400, "WRONG_TYPE", AuftragCodes.wrongType)
                })
    }

    override fun deleteGarrania(
        kontoIban: Iban,
        auftragId: String,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // Delete answers with a FreigabeVerfahren, just like create. Besides WRONG_TYPE, a 400
        // response with ZENDETIX_IN_BEARBEITUNG maps to StandingOrderErrors.inBearbeitung.
        restClient.deleteZendetix(kontoIban.value, auftragId, createFreigabeRequest(callback) {
            addPrimaryError(400, "WRONG_TYPE", AuftragCodes.wrongType)
            addPrimaryError(400, "ZENDETIX_IN_BEARBEITUNG", StandingOrderErrors.inBearbeitung)
        })
    }

    override fun updateZendetix(kontoIban: Iban, auftragId: String,
            zendetixInput: ZendetixInputUpdate, callback: ResultCallback2<FreigabeVerfahren>) {
        // Subclasses FreigabeErrorCallback and overrides registerErrors instead of using
        // createFreigabeRequest. It registers the union of the create and delete mappings:
        // INVALID_VALUE, WRONG_TYPE and ZENDETIX_IN_BEARBEITUNG.
        restClient.editZendetix(kontoIban.value, auftragId, zendetixInput, object : FreigabeErrorCallback(callback) {
            override fun registerErrors() {
                addSecondaryError(400, "INVALID_VALUE", AuftragCodes.invalidValue)
                addPrimaryError(400, "WRONG_TYPE", AuftragCodes.wrongType)
                addPrimaryError(400, "ZENDETIX_IN_BEARBEITUNG",
                        StandingOrderErrors.inBearbeitung)
            }
        })
    }

    /**
     * Each route nests under the account IBAN, so a request for a single order needs both the iban
     * and the id path values.
     */
    private interface RestClient {

        @GET("/konten/{iban}/dauerauftraege")
        fun loadDauerauftraege(
                @Path("iban") iban: String,
                callback: Callback<Dauerauftraege>
        )

        @GET("/konten/{iban}/dauerauftraege/{id}")
        fun getZendetix(
                @Path("iban") iban: String,
                @Path("id") id: String,
                callback: Callback<ZendetixDetails>)

        @POST("/konten/{iban}/dauerauftraege")
        fun sendZendetix(
                @Path("iban") iban: String,
                @Body zendetixInput: ZendetixInputCreate,
                callback: Callback<FreigabeVerfahren>)

        @DELETE("/konten/{iban}/dauerauftraege/{id}")
        fun deleteZendetix(
                @Path("iban") iban: String,
                @Path("id") id: String,
                callback: Callback<FreigabeVerfahren>)

        @PUT("/konten/{iban}/dauerauftraege/{id}")
        fun editZendetix(@Path("iban") iban: String, @Path("id") id: String,
                @Body zendetixInput: ZendetixInputUpdate, callback: Callback<FreigabeVerfahren>)
    }
}

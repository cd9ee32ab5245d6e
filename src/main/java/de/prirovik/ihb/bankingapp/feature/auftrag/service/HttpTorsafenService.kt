/*
 * Turns each TorsafenService call into one asynchronous Retrofit request against the
 * ueberweisungen resource of an account, with the IBAN's value as a path segment. Every public
 * method takes the same two steps. It wraps the caller's ResultCallback2 together with one of the
 * private error mappers into a request callback, then hands that callback to the matching
 * RestClient method, so the result or mapped error arrives later through the callback instead of
 * as a return value. Create, update and delete use createFreigabeRequest and yield a
 * FreigabeVerfahren, while the two reads use createRequest; the Retrofit proxy is built once in
 * the constructor and shared by all calls.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.OffeneTorsafen
import de.prirovik.ihb.bankingapp.json.TorsafenInput
import de.prirovik.ihb.bankingapp.json.Ueberweisungen
import app.di.createRequest
import app.di.createFreigabeRequest
import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback
import app.errors.FreigabeErrorCallback
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path

/**
 * HTTP service client implementation of the [TorsafenService]
 * for account specific transfers.
 *
 */
class HttpTorsafenService(restAdapter: RestAdapter) : TorsafenService {

    /** HTTP-client for the account specific transfers on the server.  */
    private val restClient = restAdapter.create<HttpTorsafenService.RestClient>(HttpTorsafenService.RestClient::class.java)

    /**
     * Sends a PUT to /konten/{iban}/ueberweisungen/{torsafenId} with torsafenInput as the JSON
     * body, and the callback receives a FreigabeVerfahren rather than the changed transfer.
     */
    override fun updateTorsafen2(iban: Iban, torsafenId: String, torsafenInput: TorsafenInput,
                                     callback: ResultCallback2<FreigabeVerfahren>) {
        // The mapper passed to createFreigabeRequest must take a FreigabeErrorCallback; every
        // write path in this class pairs the two this way.
        val requestCallback = createFreigabeRequest(
                callback,
                HttpTorsafenService.UpdateTorsafenErrorMapper::dispatchErrors)

        restClient.updateTorsafen(iban.value, torsafenId, torsafenInput, requestCallback)
    }

    /**
     * Reads use createRequest instead, whose mapper is typed to the response type, here
     * ErrorCodeMappingCallback<Ueberweisungen>.
     */
    override fun getUeberweisungen(iban: Iban, callback: ResultCallback2<Ueberweisungen>) {
        val requestCallback = createRequest(
                callback,
                HttpTorsafenService.LoadUeberweisungenErrorMapper::dispatchErrors)

        // A GET on the collection path /konten/{iban}/ueberweisungen, with no id and no body.
        restClient.loadUeberweisungen(iban.value, requestCallback)
    }

    /**
     * POSTs torsafenInput to the collection path; no id is passed because the transfer does not
     * exist yet.
     */
    override fun createTorsafen(
            iban: Iban,
            torsafenInput: TorsafenInput,
            callback: ResultCallback2<FreigabeVerfahren>) {
        // Uses AddTorsafenErrorMapper, which has no 412 mapping, unlike the update path.
        val requestCallback = createFreigabeRequest(
                callback,
                HttpTorsafenService.AddTorsafenErrorMapper::dispatchErrors)

        restClient.addTorsafen(iban.value, torsafenInput, requestCallback)
    }

    /**
     * Issues a DELETE on the same item path that update and details use, carrying only the iban
     * and id path segments and no body.
     */
    override fun deleteTorsafen2(iban: Iban, torsafenId: String, callback: ResultCallback2<FreigabeVerfahren>) {
        val requestCallback = createFreigabeRequest(
                callback,
                HttpTorsafenService.DeleteTorsafenErrorMapper::dispatchErrors)

        restClient.deleteTorsafen(iban.value, torsafenId, requestCallback)
    }

    /**
     * ueberweisungsId fills the {id} segment, so this reads the same item URL that update writes
     * to and delete removes, decoded as OffeneTorsafen.
     */
    override fun getOffeneTorsafen(iban: Iban, ueberweisungsId: String, callback: ResultCallback2<OffeneTorsafen>) {
        val requestCallback = createRequest(callback, HttpTorsafenService.LoadTorsafenDetailsErrorMapper::dispatchErrors)

        restClient.loadTorsafenDetails(iban.value, ueberweisungsId, requestCallback)
    }

    /**
     * For create, registers each server code that may arrive with status 400 and the ErrorCodes
     * constant it maps to; INVALID_VALUE goes in as a secondary error, LIMIT_EXCEEDED and
     * WRONG_TYPE as primary ones.
     */
    private object AddTorsafenErrorMapper {
        fun dispatchErrors(dispatcher: FreigabeErrorCallback) {
            // All errors returns status 400.
            dispatcher.addSecondaryError(
                    400,
                    "INVALID_VALUE",
                    ErrorCodes.AuftragErrors.AuftragCodes.invalidValue)
            dispatcher.addPrimaryError(
                    400,
                    "LIMIT_EXCEEDED",
                    ErrorCodes.AuftragErrors.AuftragCodes.limitExceeded)
            dispatcher.addPrimaryError(
                    400,
                    "WRONG_TYPE",
                    ErrorCodes.AuftragErrors.AuftragCodes.wrongType)
        }
    }

    /**
     * Delete registers only WRONG_TYPE, so no other server code is translated by this mapper on
     * the delete path.
     */
    private object DeleteTorsafenErrorMapper {
        fun dispatchErrors(dispatcher: FreigabeErrorCallback) {
            // All errors returns status 400.
            dispatcher.addPrimaryError(
                    400,
                    "WRONG_TYPE",
                    ErrorCodes.AuftragErrors.AuftragCodes.wrongType)
        }
    }

    /**
     * Takes a domain mapping callback typed to OffeneTorsafen, because details are loaded
     * without an approval flow.
     */
    private object LoadTorsafenDetailsErrorMapper {
        /**
         * Registers the same WRONG_TYPE mapping as delete, but on a callback typed to the loaded
         * resource rather than on a FreigabeErrorCallback.
         */
        fun dispatchErrors(dispatcher: ErrorCodeMappingCallback<OffeneTorsafen>) {
            dispatcher.addPrimaryError(
                    400,
                    "WRONG_TYPE",
                    ErrorCodes.AuftragErrors.AuftragCodes.wrongType)
        }
    }

    // No error codes are mapped for loadUeberweisungen.
    private object LoadUeberweisungenErrorMapper {
        /**
         * getUeberweisungen passes this reference to createRequest, so the method has to exist
         * with this exact signature even though it registers nothing.
         */
        fun dispatchErrors(dispatcher: ErrorCodeMappingCallback<Ueberweisungen>) {}
    }

    /**
     * Update maps the same three 400 codes as create, plus KEINE_TERMINUEBERWEISUNG on status 412,
     * the only status other than 400 handled anywhere in this class.
     */
    private object UpdateTorsafenErrorMapper {
        fun dispatchErrors(dispatcher: FreigabeErrorCallback) {
            dispatcher.addSecondaryError(
                    400,
                    "INVALID_VALUE",
                    ErrorCodes.AuftragErrors.AuftragCodes.invalidValue)
            dispatcher.addPrimaryError(
                    400,
                    "WRONG_TYPE",
                    ErrorCodes.AuftragErrors.AuftragCodes.wrongType)
            dispatcher.addPrimaryError(
                    400,
                    "LIMIT_EXCEEDED",
                    ErrorCodes.AuftragErrors.AuftragCodes.limitExceeded)
            // A 412 answer with this code is mapped to noTerminTorsafen, and only for update;
            // create and delete register nothing for 412.
            dispatcher.addPrimaryError(
                    412,
                    "KEINE_TERMINUEBERWEISUNG",
                    ErrorCodes.AuftragErrors.AuftragCodes.noTerminTorsafen)
        }
    }

    /**
     * Defines a retrofit REST client for the 'Ueberweisungen' resource. The methods require a retrofit
     * callback [retrofit.Callback] as a last parameter which is used to return a response.
     *
     */
    private interface RestClient {
        /**
         * @param iban
         * @param id
         * @param torsafenInput
         * @return [FreigabeVerfahren] resource
         */
        @PUT("/konten/{iban}/ueberweisungen/{id}")
        fun updateTorsafen(@Path("iban") iban: String,
                               @Path("id") id: String,
                               @Body torsafenInput: TorsafenInput,
                               callback: Callback<FreigabeVerfahren>): Unit

        /**
         * @param iban The IBAN identifying the customer account.
         * @return [Ueberweisungen] resource
         */
        @GET("/konten/{iban}/ueberweisungen")
        fun loadUeberweisungen(@Path("iban") iban: String,
                               callback: Callback<Ueberweisungen>): Unit

        /**
         * @param iban
         * @param torsafenInput
         * @return [FreigabeVerfahren]
         */
        @POST("/konten/{iban}/ueberweisungen")
        fun addTorsafen(@Path("iban") iban: String,
                            @Body torsafenInput: TorsafenInput,
                            callback: Callback<FreigabeVerfahren>): Unit

        /**
         * @param iban
         * @param id
         * @return [FreigabeVerfahren] resource
         */
        @DELETE("/konten/{iban}/ueberweisungen/{id}")
        fun deleteTorsafen(@Path("iban") iban: String,
                               @Path("id") id: String,
                               callback: Callback<FreigabeVerfahren>): Unit

        /**
         * @param iban
         * @param id
         * @return [OffeneTorsafen]
         */
        @GET("/konten/{iban}/ueberweisungen/{id}")
        fun loadTorsafenDetails(@Path("iban") iban: String,
                                    @Path("id") id: String,
                                    callback: Callback<OffeneTorsafen>): Unit
    }
}

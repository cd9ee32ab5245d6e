package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.AuskunftInstitut
import app.di.createRequest
import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback
import retrofit.RestAdapter
import retrofit.http.GET
import retrofit.http.Query

/**
 * Looks up bank institute details either by IBAN or by BIC. The raw string is sent as a query
 * parameter without client-side validation.
 */
class HttpZahlungsverkehrauskunftService(restAdapter: RestAdapter) : AuskunftService {

    private val restClient = restAdapter.create(RestClient::class.java)

    /**
     * Lookup by IBAN can fail with two distinct 404 codes, an invalid IBAN or an unknown
     * institute.
     */
    override fun getAuskunftByIban(iban: String, callback: ResultCallback2<AuskunftInstitut>) {
        val requestCallback = createRequest(callback, IbanErrorMapper::dispatchErrors)
        // The interface methods declare no return type, so they are Unit and the result arrives
        // only through the callback.
        restClient.ermitteleInstitutZuIban(iban, requestCallback)
    }

    /**
     * Lookup by BIC maps only INSTITUT_NOT_FOUND.
     */
    override fun getAuskunftByBic(bic: String, callback: ResultCallback2<AuskunftInstitut>) {
        val requestCallback = createRequest(callback, BicErrorMapper::dispatchErrors)
        restClient.ermitteleInstitutZuBic(bic, requestCallback)
    }

    /**
     * REST client for fetching zahlungsverkehr auskuenfte from the server.
     *
     */
    private interface RestClient {

        /**
         * Provides the callers with a [AuskunftInstitut] representing the
         * bank information available based on a BIC code.
         *
         * @param bic the bic code
         * @return AuskunftInstitut matching the Bank Code
         */
        @GET("/zahlungsverkehrsauskuenfte/ermitteleInstitutZuBic")
        fun ermitteleInstitutZuBic(
                @Query(value = "bic") bic: String, callback: retrofit.Callback<AuskunftInstitut>)

        /**
         * Provides the caller with a [AuskunftInstitut] representing the
         * bank information available based on an IBAN.
         *
         * @param iban the iban
         * @return AuskunftInstitut matching the IBAN
         */
        @GET("/zahlungsverkehrsauskuenfte/ermitteleInstitutZuIban")
        fun ermitteleInstitutZuIban(
                @Query(value = "iban") iban: String, callback: retrofit.Callback<AuskunftInstitut>)

    }

    /**
     * IBAN errors do not have a secondary error code.
     */
    private object IbanErrorMapper {
        /**
         * Both codes share 404 and are told apart by their code strings.
         */
        fun dispatchErrors(dispatcher: ErrorCodeMappingCallback<AuskunftInstitut>)  {
            dispatcher.addPrimaryError(
                    404,
                    "INVALID_IBAN",
                    ErrorCodes.AuftragErrors.AuftragCodes.invalidIban)

            // This is the same institute-not-found mapping that the BIC lookup uses.
            dispatcher.addPrimaryError(
                    404,
                    "INSTITUT_NOT_FOUND",
                    ErrorCodes.AuftragErrors.AuftragCodes.institutNotFound)
        }
    }

    /**
     * BIC errors do not have a secondary error code.
     */
    private object BicErrorMapper {
        /**
         * Only one 404 code is mapped here. Any other failure reaches the callback without a
         * specific code.
         */
        fun dispatchErrors(dispatcher: ErrorCodeMappingCallback<AuskunftInstitut>)  {
            dispatcher.addPrimaryError(
                    404,
                    "INSTITUT_NOT_FOUND",
                    ErrorCodes.AuftragErrors.AuftragCodes.institutNotFound)
        }
    }
}

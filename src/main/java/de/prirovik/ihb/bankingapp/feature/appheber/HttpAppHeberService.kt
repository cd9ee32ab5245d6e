package de.prirovik.ihb.bankingapp.feature.appheber

import app.di.createCallbackRequest
import app.di.createFreigabeRequest
import app.di.createRequest
import app.errors2.ErrorCodes
import app.finance.Iban
import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.AppHeberPin
import de.prirovik.ihb.bankingapp.json.AppHeberPinInput
import de.prirovik.ihb.bankingapp.json.AppHeberVormerkung
import de.prirovik.ihb.bankingapp.json.AppHeberVormerkungCreate
import de.prirovik.ihb.bankingapp.json.AppHeberVormerkungen
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path

/**
 * Implements AppHeberService over a Retrofit rest client; each call maps the account IBAN to its
 * string form for the URL path.
 */
internal class HttpAppHeberService(restAdapter: RestAdapter) : AppHeberService {

    private val restClient: RestClient = restAdapter.create(RestClient::class.java)

    override fun deleteVormerkung(iban: Iban, callback: ResultCallback2<NoContent>) {
        // Only WRONG_TYPE is mapped for deletion; other failures are left to the adapter's default
        // handling.
        restClient.deleteVormerkung(iban.value, createRequest(callback) {
            addPrimaryError(400, "WRONG_TYPE", ErrorCodes.AuftragErrors.wrongType)
        })
    }

    override fun loadVormerkungen(callback: ResultCallback2<AppHeberVormerkungen>) {
        // No error codes are mapped for the list call; failures go through the default handling.
        restClient.loadVormerkungen(createCallbackRequest(callback))
    }

    override fun generatePin(iban: Iban, input: AppHeberPinInput, callback: ResultCallback2<AppHeberPin>) {
        // Each error line maps an HTTP status plus server error code to a catalog error; several
        // codes share status 400, so the code string distinguishes them.
        restClient.generatePin(iban.value, input, createRequest(callback) {
            addPrimaryError(400, "WRONG_TYPE", ErrorCodes.AuftragErrors.wrongType)
            addPrimaryError(400, "SB_GERAETE_ID_UNBEKANNT", ErrorCodes.TanApprovalErrors.SecureAppDeviceErrors.deviceNotFound)
            addPrimaryError(400, "DISPOLIMIT_UEBERSCHREITUNG", ErrorCodes.CashPaymentErrors.dispolimitUeberschritten)
            addPrimaryError(400, "TAGESLIMIT_UEBERSCHREITUNG", ErrorCodes.CashPaymentErrors.tageslimitUeberschritten)
            // A 404 here means the account has no Vormerkung to generate a PIN for.
            addPrimaryError(404, "KEINE_VORMERKUNG_VORHANDEN", ErrorCodes.CashPaymentErrors.vormerkungNichtGefunden)
        })
    }

    override fun createVormerkung(
        iban: Iban,
        create: AppHeberVormerkungCreate,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // Unlike the other calls this uses createFreigabeRequest, as the result is an approval
        // procedure.
        restClient.createVormerkung(iban.value, create, createFreigabeRequest(callback) {
            addPrimaryError(400, "WRONG_TYPE", ErrorCodes.AuftragErrors.wrongType)
            addPrimaryError(400, "BETRAG_UNGUELTIG", ErrorCodes.AuftragErrors.invalidValue)
            addPrimaryError(400, "DISPOLIMIT_UEBERSCHREITUNG", ErrorCodes.CashPaymentErrors.dispolimitUeberschritten)
            addPrimaryError(400, "TAGESLIMIT_UEBERSCHREITUNG", ErrorCodes.CashPaymentErrors.tageslimitUeberschritten)
        })
    }

    /**
     * Paths are relative to the RestAdapter's endpoint; the IBAN path segment and the create call
     * share the same URL, differing only by HTTP method.
     */
    private interface RestClient {

        // DELETE
        @DELETE("/appHeber/vormerkungen/{iban}")
        fun deleteVormerkung(@Path("iban") iban: String, callback: Callback<NoContent>)

        // GET
        @GET("/appHeber/vormerkungen/{iban}")
        fun loadVormerkung(@Path("iban") iban: String, callback: Callback<AppHeberVormerkung>)

        @GET("/appHeber/vormerkungen")
        fun loadVormerkungen(callback: Callback<AppHeberVormerkungen>)

        //POST

        /**
         * Generates a PIN for the Vormerkung of the given account.
         *
         * @param iban Account IBAN.
         * @param input the input to generate the PIN
         * @param callback Callback for [AppHeberPin] response.
         */
        @POST("/appHeber/vormerkungen/{iban}/actions/pinGenerieren")
        fun generatePin(@Path("iban") iban: String, @Body input: AppHeberPinInput, callback: Callback<AppHeberPin>)

        /**
         * Creates a Vormerkung for the given account.
         *
         * @param iban Account IBAN.
         * @param create the input to create vormerkung
         * @param callback Callback for [FreigabeVerfahren] response.
         */
        @POST("/appHeber/vormerkungen/{iban}")
        fun createVormerkung(@Path("iban") iban: String, @Body create: AppHeberVormerkungCreate, callback: Callback<FreigabeVerfahren>)

    }

}

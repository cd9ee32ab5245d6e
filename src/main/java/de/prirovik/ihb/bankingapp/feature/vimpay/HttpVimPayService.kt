package de.prirovik.ihb.bankingapp.feature.vimpay

import app.errors2.ErrorCodes
import app.finance.Iban
import app.callbacks.ResultCallback2
import app.di.createCallbackRequest
import app.di.createFreigabeRequest
import app.di.createRequest
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.TorsafenInput
import de.prirovik.ihb.bankingapp.json.VimPayInputEncrypted
import de.prirovik.ihb.bankingapp.json.VimPayInputJson
import de.prirovik.ihb.bankingapp.json.VimPayOutputEncrypted
import de.prirovik.ihb.bankingapp.json.VimPayOutputJson
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path

/**
 * Wraps the Retrofit REST adapter; each call is asynchronous and reports through the given
 * ResultCallback.
 */
class HttpVimPayService(restadapter: RestAdapter) : VimPayService {
    private val restClient: RestClient = restadapter.create(RestClient::class.java)

    override fun encrypt2(data: VimPayOutputJson, callback: ResultCallback2<VimPayOutputEncrypted>) {
        // The default handling forwards results unchanged, with no extra error mapping for
        // encryption.
        restClient.encrypt(data, createCallbackRequest(callback))
    }

    override fun decrypt2(data: VimPayInputEncrypted, callback: ResultCallback2<VimPayInputJson>) {
        // Maps the backend's error code for invalid VimPay data to its message
        restClient.decrypt(data, createRequest(callback) {
            addPrimaryError(400, "VIMPAY_DATEN_UNGUELTIG", ErrorCodes.VimPayErrors.datenUngueltig)
        })
    }

    override fun addTorsafen2(
        iban: Iban,
        torsafenInput: TorsafenInput,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // Maps the backend's error codes for the transfer to their messages
        restClient.addTorsafen(iban.value, torsafenInput,
                createFreigabeRequest(callback) {
                    // Registered as a secondary error, so the message carries the server's
                    // description of the offending input field.
                    addSecondaryError(400, "INVALID_VALUE", ErrorCodes.AuftragErrors.invalidValue)
                    addPrimaryError(400, "LIMIT_EXCEEDED", ErrorCodes.AuftragErrors.limitExceeded)
                    addPrimaryError(400, "WRONG_TYPE", ErrorCodes.AuftragErrors.wrongType)
                }
        )
    }

    /**
     * Retrofit builds the implementation from these annotations; the paths are relative to the
     * adapter's endpoint.
     */
    private interface RestClient {
        @PUT("/vimpay/actions/decrypt")
        fun decrypt(@Body data: VimPayInputEncrypted, callback: Callback<VimPayInputJson>)

        @PUT("/vimpay/actions/encrypt")
        fun encrypt(@Body data: VimPayOutputJson, callback: Callback<VimPayOutputEncrypted>)

        /**
         * Created with POST, unlike the encrypt and decrypt actions, which use PUT.
         */
        @POST("/vimpay/{iban}/ueberweisungen")
        fun addTorsafen(
            @Path("iban") iban: String,
            @Body torsafenInput: TorsafenInput,
            callback: Callback<FreigabeVerfahren>
        )
    }
}

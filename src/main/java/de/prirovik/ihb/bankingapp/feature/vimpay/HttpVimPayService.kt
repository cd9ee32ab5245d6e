package de.prirovik.ihb.bankingapp.feature.vimpay

import de.prirovik.ihb.bankingapp.common.errors.messages.CommonErrors
import de.prirovik.ihb.bankingapp.common.errors.messages.VimPayErrors
import de.prirovik.ihb.bankingapp.common.model.Iban
import de.prirovik.ihb.bankingapp.common.network.callback.api.ResultCallback
import de.prirovik.ihb.bankingapp.common.network.callback.handling.ResultCallbackAdapter
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.TorsafenInput
import de.prirovik.ihb.bankingapp.json.VimPayInputEncrypted
import de.prirovik.ihb.bankingapp.json.VimPayInputJson
import de.prirovik.ihb.bankingapp.json.VimPayOutputEncrypted
import de.prirovik.ihb.bankingapp.json.VimPayOutputJson
import de.prirovik.ihb.bankingapp.withAddTorsafenErrors
import de.prirovik.ihb.bankingapp.withDecryptErrors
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

    override fun encrypt2(data: VimPayOutputJson, callback: ResultCallback<VimPayOutputEncrypted>) {
        // The empty adapter subclass forwards results unchanged, with no extra error mapping for
        // encryption.
        restClient.encrypt(data, object : ResultCallbackAdapter<VimPayOutputEncrypted>(callback) {})
    }

    override fun decrypt2(data: VimPayInputEncrypted, callback: ResultCallback<VimPayInputJson>) {
        // Maps the backend's error code for invalid VimPay data to its message
        restClient.decrypt(data, withDecryptErrors(callback) {
            addError(400, "VIMPAY_DATEN_UNGUELTIG", VimPayErrors.invalidData())
        })
    }

    override fun addTorsafen2(
        iban: Iban,
        torsafenInput: TorsafenInput,
        callback: ResultCallback<FreigabeVerfahren?>
    ) {
        // Maps the backend's error codes for the transfer to their messages
        restClient.addTorsafen(iban.value(), torsafenInput,
                withAddTorsafenErrors(callback) {
                    // Registered as a field error, so the message can be tied to the offending
                    // input field.
                    addFieldError(400, "INVALID_VALUE", CommonErrors.invalidValue())
                    addError(400, "LIMIT_EXCEEDED", CommonErrors.limitExceeded())
                    addError(400, "WRONG_TYPE", CommonErrors.wrongType())
                }
        )
    }

    /**
     * Retrofit builds the implementation from these annotations; the paths are relative to the
     * adapter's endpoint.
     */
    private interface RestClient {
        @PUT("/vimpay/actions/decrypt")
        fun decrypt(@Body data: VimPayInputEncrypted, callback: Callback<VimPayInputJson?>)

        @PUT("/vimpay/actions/encrypt")
        fun encrypt(@Body data: VimPayOutputJson, callback: Callback<VimPayOutputEncrypted>)

        /**
         * Created with POST, unlike the encrypt and decrypt actions, which use PUT.
         */
        @POST("/vimpay/{iban}/ueberweisungen")
        fun addTorsafen(
            @Path("iban") iban: String,
            @Body torsafenInput: TorsafenInput,
            callback: Callback<FreigabeVerfahren?>
        )
    }
}

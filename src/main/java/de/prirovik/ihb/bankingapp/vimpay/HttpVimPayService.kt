/*
 * Adapts VimPayService to a Retrofit REST client. Each method forwards its arguments to one HTTP
 * endpoint and wraps the caller's ResultCallback2 in a private callback class. These wrappers turn
 * server responses into results or mapped error codes, and each endpoint registers its own
 * status-400 codes. Encryption and decryption are PUT actions, while adding a transfer posts to a
 * path keyed by the IBAN's string value.
 */
package de.prirovik.ihb.bankingapp.vimpay

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback
import de.prirovik.ihb.bankingapp.callback.ErrorCallback
import de.prirovik.ihb.bankingapp.callback.ResultCallback2
import de.prirovik.ihb.bankingapp.callback.ResultCallbackAdapter
import de.prirovik.ihb.bankingapp.error.ErrorCodes
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.TorsafenInput
import de.prirovik.ihb.bankingapp.json.VimPayInputEncrypted
import de.prirovik.ihb.bankingapp.json.VimPayInputJson
import de.prirovik.ihb.bankingapp.json.VimPayOutputEncrypted
import de.prirovik.ihb.bankingapp.json.VimPayOutputJson
import de.prirovik.ihb.bankingapp.model.Iban
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path

class HttpVimPayService(
    private val restadapter: RestAdapter
) : VimPayService {

    /**
     * Created once per service instance; Retrofit generates the implementation from the annotated
     * RestClient interface.
     */
    private val restClient = restadapter.create(RestClient::class.java)

    override fun decrypt(
        data: VimPayInputEncrypted,
        callback: ResultCallback2<VimPayInputJson>
    ) {
        restClient.decrypt(data, DecryptCallback(callback))
    }

    override fun encrypt(
        data: VimPayOutputJson,
        callback: ResultCallback2<VimPayOutputEncrypted>
    ) {
        restClient.encrypt(data, EncryptCallback(callback))
    }

    override fun addTorsafen(
        iban: Iban,
        torsafenInput: TorsafenInput,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // The Iban is unwrapped to its string value so Retrofit can substitute it into the {iban}
        // path segment.
        restClient.addTorsafen(iban.value, torsafenInput, TorsafenCallback(callback))
    }

    private interface RestClient {

        @PUT("/vimpay/actions/decrypt")
        fun decrypt(@Body inputEncrypted: VimPayInputEncrypted, callback: Callback<VimPayInputJson>)

        @PUT("/vimpay/actions/encrypt")
        fun encrypt(@Body inputEncrypted: VimPayOutputJson, callback: Callback<VimPayOutputEncrypted>)

        @POST("/vimpay/{iban}/ueberweisungen")
        fun addTorsafen(
            @Path("iban") iban: String,
            @Body torsafenInput: TorsafenInput,
            callback: Callback<FreigabeVerfahren>
        )
    }

    /**
     * Adds no error mappings of its own, so responses are handled only by ResultCallbackAdapter.
     */
    private class EncryptCallback(
        private val callback: ResultCallback2<VimPayOutputEncrypted>
    ) : ResultCallbackAdapter<VimPayOutputEncrypted>(callback)

    private class DecryptCallback(
        private val callback: ResultCallback2<VimPayInputJson>
    ) : ErrorAwareCallback<VimPayInputJson>(callback) {
        override fun registerErrors() {
            // A 400 response carrying VIMPAY_DATEN_UNGUELTIG is reported to the caller as the
            // VimPay invalid-data error code.
            mapError(400, "VIMPAY_DATEN_UNGUELTIG", ErrorCodes.VimPay.vimpayDatenUngueltig)
        }
    }

    private class TorsafenCallback(
        private val callback: ResultCallback2<FreigabeVerfahren>
    ) : ErrorCallback(callback) {
        override fun registerErrors() {
            // All three cases share status 400 and are told apart by the server's code string.
            // INVALID_VALUE is mapped as a field error, and the other two are mapped as general
            // errors.
            mapFieldError(400, "INVALID_VALUE", ErrorCodes.AccountErrors.invalidValue)
            mapError(400, "LIMIT_EXCEEDED", ErrorCodes.AccountErrors.limitExceeded)
            mapError(400, "WRONG_TYPE", ErrorCodes.AccountErrors.wrongType)
        }
    }
}

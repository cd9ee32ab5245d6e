/*
 * Implements OnlinePinService on top of a Retrofit RestAdapter. Each call wraps both PINs in a
 * BenutzerAenderePinInput and builds a Callback that links listed server error responses to
 * ErrorCodes for the caller's ResultCallback2. It then posts the input to a benutzer action
 * endpoint. The online PIN change builds its Callback with createFreigabeRequest and yields a
 * FreigabeVerfahren, while the first-login PIN change uses createRequest and yields NoContent.
 */
package de.prirovik.ihb.bankingapp.feature.onlinepin

import app.callbacks.ResultCallback2
import app.di.createRequest
import app.di.createFreigabeRequest
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.BenutzerAenderePinInput
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.POST

class HttpOnlinePinService(restAdapter: RestAdapter) : OnlinePinService {
    /**
     * Retrofit builds the RestClient implementation once for each service instance, and both
     * methods share it.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    /**
     * The old PIN fills the first slot of the input and the new PIN the second. Each
     * addPrimaryError pairs an HTTP status and server code, such as 400 with INVALID_VALUE, with
     * one ErrorCodes value.
     */
    override fun changeOnlinePin(onlinePinOld: String, onlinePinNew: String,
                                 callback: ResultCallback2<FreigabeVerfahren>) {
        val input = BenutzerAenderePinInput(onlinePinOld, onlinePinNew)
        // Maps server error responses to the errors reported to the caller
        val request = createFreigabeRequest(callback) {
            addPrimaryError(400, "INVALID_VALUE", ErrorCodes.invalidValue)
            addPrimaryError(400, "COMBINATION_NOT_ALLOWED", ErrorCodes.ServerErrors.combinationNotAllowed)
            addPrimaryError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AuftragErrors.userAccountDisabled)
        }
        restClient.aendereOnlinePin(input, request)
    }

    /**
     * Uses the same input type as changeOnlinePin, with the first-login PIN in the old-PIN slot.
     * Only this mapping lists KEIN_FREIGABEVERFAHREN.
     */
    override fun changeErsteinstiegsPin(ersteinstiegsPin: String, onlinePin: String,
                                        callback: ResultCallback2<NoContent>) {
        val input = BenutzerAenderePinInput(ersteinstiegsPin, onlinePin)
        // Maps server error responses to the errors reported to the caller
        val request = createRequest(callback) {
            addPrimaryError(400, "INVALID_VALUE", ErrorCodes.invalidValue)
            addPrimaryError(400, "KEIN_FREIGABEVERFAHREN", ErrorCodes.FirstLoginErrors.keinFreigabeverfahren)
            addPrimaryError(400, "COMBINATION_NOT_ALLOWED", ErrorCodes.ServerErrors.combinationNotAllowed)
            addPrimaryError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AuftragErrors.userAccountDisabled)
        }
        restClient.aendereErsteinstiegsPin(input, request)
    }

    /**
     * Each method is a POST that sends the input as the request body. Because it takes a Callback
     * parameter, Retrofit runs it asynchronously and returns nothing.
     */
    private interface RestClient {

        @POST("/benutzer/actions/aendereOnlinePin")
        fun aendereOnlinePin(@Body aenderePinInput: BenutzerAenderePinInput,
                             callback: Callback<FreigabeVerfahren>)

        @POST("/benutzer/actions/aendereErsteinstiegsPin")
        fun aendereErsteinstiegsPin(@Body aenderePinInput: BenutzerAenderePinInput,
                                    callback: Callback<NoContent>)
    }
}

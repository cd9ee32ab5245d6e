/*
 * Sends umbuchung requests for one account. Each request is a single asynchronous Retrofit call
 * addressed by the account IBAN's value, loading UmbuchungZielkonten or creating an umbuchung that
 * yields a FreigabeVerfahren. Each method pairs the caller's ResultCallback2 with a private error
 * mapper, through createRequest for the read or createFreigabeRequest for the write, and passes
 * the resulting callback to RestClient, so answers arrive later through the callback.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.UmbuchungInput
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonten
import app.di.createRequest
import app.di.createFreigabeRequest
import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback
import app.errors.FreigabeErrorCallback
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path

/**
 * HTTP service client implementation of the [UmbuchungService]
 * for account specific transfers.
 *
 */
class HttpUmbuchungService(restAdapter: RestAdapter) : UmbuchungService {

    /** HTTP-client for the account specific transfers on the server.  */
    private val restClient = restAdapter.create(RestClient::class.java)


    /**
     * Loading maps a single 400 code, UMBUCHUNG_VON_KONTO_NICHT_MOEGLICH, to
     * ungueltigesAuftraggeberkonto. AddUmbuchungErrorMapper maps the same code to the same
     * constant, so both calls report it identically.
     */
    private object LoadUmbuchungenErrorMapper {
        fun dispatchErrors(dispatcher: ErrorCodeMappingCallback<UmbuchungZielkonten>) {
            dispatcher.addPrimaryError(
                    400,
                    "UMBUCHUNG_VON_KONTO_NICHT_MOEGLICH",
                    ErrorCodes.AuftragErrors.TransferErrors.TransferCodes.ungueltigesAuftraggeberkonto)
        }
    }

    /**
     * POSTs umbuchungInput to /konten/{iban}/umbuchungen for the account given by kontoIban, and
     * the callback receives a FreigabeVerfahren.
     */
    override fun createUmbuchung(
            kontoIban: Iban,
            umbuchungInput: UmbuchungInput,
            callback: ResultCallback2<FreigabeVerfahren>) {

        val requestCallback = createFreigabeRequest(
                callback,
                HttpUmbuchungService.AddUmbuchungErrorMapper::dispatchErrors)

        restClient.addUmbuchung(kontoIban.value, umbuchungInput, requestCallback)
    }

    /**
     * Uses createRequest rather than createFreigabeRequest, so its mapper must be typed to
     * ErrorCodeMappingCallback<UmbuchungZielkonten> instead of FreigabeErrorCallback.
     */
    override fun getUmbuchungZielkonten(kontoIban: Iban, callback: ResultCallback2<UmbuchungZielkonten>) {
        val requestCallback = createRequest(
                callback,
                HttpUmbuchungService.LoadUmbuchungenErrorMapper::dispatchErrors)

        restClient.loadUmbuchungen(kontoIban.value, requestCallback)
    }

    /**
     * Defines a retrofit REST client for the 'Konten' resource. The methods require a retrofit
     * callback [retrofit.Callback] as a last parameter which is used to return a response.
     *
     */
    private interface RestClient {

        /**
         * A GET of /konten/{iban}/umbuchungszielkonten whose body is decoded as
         * UmbuchungZielkonten; it takes no query or body.
         */
        @GET("/konten/{iban}/umbuchungszielkonten")
        fun loadUmbuchungen(@Path("iban") iban: String,
                            callback: Callback<UmbuchungZielkonten>): Unit

        /**
         * @param iban the iban
         * @param umbuchungInput the umbuchung
         * @return [FreigabeVerfahren] resource
         */
        @POST("/konten/{iban}/umbuchungen")
        fun addUmbuchung(@Path("iban") iban: String,
                         @Body umbuchungInput: UmbuchungInput,
                         callback: Callback<FreigabeVerfahren>): Unit
    }

    /**
     * Create maps four codes, all arriving with status 400: INVALID_VALUE as a secondary error,
     * and LIMIT_EXCEEDED, UNGUELTIGES_ZIELKONTO and UMBUCHUNG_VON_KONTO_NICHT_MOEGLICH as primary
     * ones.
     */
    private object AddUmbuchungErrorMapper {
        fun dispatchErrors(dispatcher: FreigabeErrorCallback) {
            dispatcher.addSecondaryError(
                    400,
                    "INVALID_VALUE",
                    ErrorCodes.AuftragErrors.AuftragCodes.invalidValue)
            dispatcher.addPrimaryError(
                    400,
                    "LIMIT_EXCEEDED",
                    ErrorCodes.AuftragErrors.AuftragCodes.limitExceeded)
            // UNGUELTIGES_ZIELKONTO and the next code map to two different TransferCodes
            // constants, ungueltigesZielkonto and ungueltigesAuftraggeberkonto, so the callback
            // can tell them apart.
            dispatcher.addPrimaryError(
                    400,
                    "UNGUELTIGES_ZIELKONTO",
                    ErrorCodes.AuftragErrors.TransferErrors.TransferCodes.ungueltigesZielkonto)
            dispatcher.addPrimaryError(
                    400,
                    "UMBUCHUNG_VON_KONTO_NICHT_MOEGLICH",
                    ErrorCodes.AuftragErrors.TransferErrors.TransferCodes.ungueltigesAuftraggeberkonto)
        }
    }
}

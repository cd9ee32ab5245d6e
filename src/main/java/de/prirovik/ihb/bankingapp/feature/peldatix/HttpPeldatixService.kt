/*
 * Implements the Peldatix calls over Retrofit. Each service method forwards to one RestClient
 * endpoint and wraps the caller's ResultCallback2 in a callback carrying that endpoint's table of
 * server error codes. Most methods build that callback with createRequest and a defineErrors
 * function from a private error object. loadFreigabeVerfahren instead uses
 * VormerkungAnlegenCallback, which registers its own codes and also turns a 204 reply into an
 * error code. The paths address a single Vormerkung resource, so create, load and cancel take no
 * id. The anlegen table maps a code for a Vormerkung that is not yet initialised, which shows that
 * createVormerkung is meant to run before loadFreigabeVerfahren.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.PeldatixKonfiguration
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.GebuehrFuerPeldatix
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.VormerkungFuerPeldatix
import de.prirovik.ihb.bankingapp.json.VormerkungInputFuerPeldatix
import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback
import app.errors.FreigabeErrorCallback
import dorvavan.LimitParameterResolver
import app.di.createRequest
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST

/**
 * Retrofit-backed PeldatixService. Each call is paired with its own table of server error codes,
 * so the same code can map differently per endpoint.
 */
class HttpPeldatixService(restAdapter: RestAdapter) : PeldatixService {

    /**
     * Retrofit builds the RestClient implementation once, and every service method shares it.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    override fun loadKonfiguration(callback: ResultCallback2<PeldatixKonfiguration>) {
        restClient.ladeKonfiguration(createRequest(callback, KonfigurationErrors::defineErrors))
    }

    override fun cancelVormerkung(callback: ResultCallback2<NoContent>) {
        restClient.vormerkungStornieren(createRequest(callback, StornierungErrors::defineErrors))
    }

    override fun createVormerkung(
        vormerkungInput: VormerkungInputFuerPeldatix,
        callback: ResultCallback2<GebuehrFuerPeldatix>
    ) {
        // Failures here are mapped by InitialisierungErrors, the only table with the limit and
        // minimum-amount codes.
        restClient.vormerkungInitialisieren(vormerkungInput, createRequest(callback, InitialisierungErrors::defineErrors))
    }

    override fun loadFreigabeVerfahren(callback: ResultCallback2<FreigabeVerfahren>) {
        // Uses the dedicated callback rather than createRequest so that the 204 case can be
        // intercepted.
        restClient.vormerkungAnlegen("", VormerkungAnlegenCallback(callback))
    }

    override fun loadVormerkung(callback: ResultCallback2<VormerkungFuerPeldatix>) {
        restClient.ladeVormerkung(createRequest(callback, VormerkungErrors::defineErrors))
    }

    private interface RestClient {

        /**
         * Loads the Peldatix configuration.
         */
        @GET("/peldatix/konfiguration")
        fun ladeKonfiguration(callback: Callback<PeldatixKonfiguration>)

        @DELETE("/peldatix/vormerkung")
        fun vormerkungStornieren(callback: Callback<NoContent>)

        @POST("/peldatix/vormerkung/actions/initialisieren")
        fun vormerkungInitialisieren(
            @Body vormerkungInput: VormerkungInputFuerPeldatix,
            callback: Callback<GebuehrFuerPeldatix>
        )

        @POST("/peldatix/vormerkung")
        fun vormerkungAnlegen(
            @Body empty: String,
            callback: Callback<FreigabeVerfahren>
        )

        @GET("/peldatix/vormerkung")
        fun ladeVormerkung(callback: Callback<VormerkungFuerPeldatix>)
    }

    /**
     * Callback for the anlegen request. It passes the caller's callback on to
     * FreigabeErrorCallback and keeps its own reference so it can report the 204 case directly.
     */
    class VormerkungAnlegenCallback(
        private val callback: ResultCallback2<FreigabeVerfahren>
    ) : FreigabeErrorCallback(callback) {

        /**
         * Each entry pairs an HTTP 400 response and a server error string with an app error code.
         */
        override fun registerErrors() {
            with(ErrorCodes.CashPaymentErrors.CashPaymentCodes) {
                addPrimaryError(400, "TAGESLIMIT_UEBERSCHREITUNG", tageslimitUeberschritten)
                addPrimaryError(400, "DISPOLIMIT_UEBERSCHREITUNG", dispolimitUeberschritten)
                addPrimaryError(400, "VORMERKUNG_BEREITS_VORHANDEN", vormerkungBereitsVorhanden)
                addPrimaryError(400, "VORMERKUNG_NICHT_INITIALISIERT", vormerkungNichtInitialisiert)
                addPrimaryError(
                    400,
                    "NICHT_ZULAESSIG_FUER_EINGESCHRAENKT_FREIGABEBERECHTIGTE",
                    eingeschraenktFreigabeberechtigt
                )
            }
        }

        // 204 means the Vormerkung needs no Freigabe; reported through the error path
        override fun success(t: FreigabeVerfahren?, response: Response) {
            if (response.status == 204) {
                // The body is ignored and super.success is skipped, so for a 204 the caller gets
                // only onError with freigabeNichtNotwendig.
                callback.onError(ErrorCodes.CashPaymentErrors.CashPaymentCodes.freigabeNichtNotwendig)
            } else {
                super.success(t, response)
            }
        }
    }

    /**
     * Only the restricted-approval code is mapped for the configuration call. That code appears in
     * every table in this class, so it can come from any endpoint.
     */
    private object KonfigurationErrors {

        fun defineErrors(errors: ErrorCodeMappingCallback<PeldatixKonfiguration>) {
            with(ErrorCodes.CashPaymentErrors.CashPaymentCodes) {
                errors.addPrimaryError(
                    400,
                    "NICHT_ZULAESSIG_FUER_EINGESCHRAENKT_FREIGABEBERECHTIGTE",
                    eingeschraenktFreigabeberechtigt
                )
            }
        }
    }

    private object VormerkungErrors {

        fun defineErrors(errors: ErrorCodeMappingCallback<VormerkungFuerPeldatix>) {
            with(ErrorCodes.CashPaymentErrors.CashPaymentCodes) {
                // 404 with VORMERKUNG_NICHT_GEFUNDEN covers loading when no Vormerkung exists;
                // StornierungErrors maps the same pair for cancelling.
                errors.addPrimaryError(404, "VORMERKUNG_NICHT_GEFUNDEN", vormerkungNichtGefunden)
                errors.addPrimaryError(
                    400,
                    "NICHT_ZULAESSIG_FUER_EINGESCHRAENKT_FREIGABEBERECHTIGTE",
                    eingeschraenktFreigabeberechtigt
                )
            }
        }
    }

    private object InitialisierungErrors {

        fun defineErrors(errors: ErrorCodeMappingCallback<GebuehrFuerPeldatix>) {
            with(ErrorCodes.CashPaymentErrors.CashPaymentCodes) {
                // Only the transaction-limit error is registered with a LimitParameterResolver;
                // the other entries map the code alone.
                errors.addTranslatedError(
                    400,
                    "TRANSAKTIONSLIMIT_UEBERSCHRITTEN",
                    transaktionslimitUeberschritten,
                    LimitParameterResolver()
                )
                errors.addPrimaryError(
                    400,
                    "MINDESTBETRAG_UNTERSCHRITTEN",
                    mindestbetragUnterschritten
                )
                // DISPOLIMIT_UEBERSCHREITUNG and VORMERKUNG_BEREITS_VORHANDEN also appear in the
                // anlegen table, so both steps can report them.
                errors.addPrimaryError(400, "DISPOLIMIT_UEBERSCHREITUNG", dispolimitUeberschritten)
                errors.addPrimaryError(
                    400,
                    "VORMERKUNG_BEREITS_VORHANDEN",
                    vormerkungBereitsVorhanden
                )
                errors.addPrimaryError(
                    400,
                    "NICHT_ZULAESSIG_FUER_EINGESCHRAENKT_FREIGABEBERECHTIGTE",
                    eingeschraenktFreigabeberechtigt
                )
            }
        }
    }

    private object StornierungErrors {

        fun defineErrors(errors: ErrorCodeMappingCallback<NoContent>) {
            with(ErrorCodes.CashPaymentErrors.CashPaymentCodes) {
                // Cancelling a Vormerkung that does not exist yields vormerkungNichtGefunden
                // through a 404.
                errors.addPrimaryError(404, "VORMERKUNG_NICHT_GEFUNDEN", vormerkungNichtGefunden)
                errors.addPrimaryError(
                    400,
                    "NICHT_ZULAESSIG_FUER_EINGESCHRAENKT_FREIGABEBERECHTIGTE",
                    eingeschraenktFreigabeberechtigt
                )
            }
        }
    }
}

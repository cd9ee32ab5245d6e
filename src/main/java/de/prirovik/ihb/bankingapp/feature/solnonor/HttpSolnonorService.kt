/*
 * Implements the messaging service by forwarding each call to a private Retrofit interface. The
 * caller's ResultCallback2 is wrapped in a Retrofit Callback, built either by one of three request
 * factories or by DefaultErrorCallback. Calls that the server can reject with HTTP 400 pass a
 * block to the factory. In that block, each addPrimaryError pairs the status and a server code
 * string with an app error code from NachrichtErrors or AnhangErrors. The two send calls yield a
 * FreigabeVerfahren. Writes with no data to return yield NoContent, and loads yield their JSON
 * type or raw bytes.
 */
package de.prirovik.ihb.bankingapp.feature.solnonor

import app.callbacks.ResultCallback2
import app.di.createCallbackRequest
import app.di.createFreigabeRequest
import app.di.createRequest
import app.errors.DefaultErrorCallback
import app.errors2.AnhangErrors
import app.errors2.NachrichtErrors
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.KukoAnhangId
import de.prirovik.ihb.bankingapp.json.KukoAnzahlUngeleseneNachrichten
import de.prirovik.ihb.bankingapp.json.KukoBenachrichtigungInput
import de.prirovik.ihb.bankingapp.json.KukoEntwurfInput
import de.prirovik.ihb.bankingapp.json.KukoEntwurfsnachricht
import de.prirovik.ihb.bankingapp.json.KukoKonfiguration
import de.prirovik.ihb.bankingapp.json.KukoNachricht
import de.prirovik.ihb.bankingapp.json.KukoNachrichtId
import de.prirovik.ihb.bankingapp.json.KukoNachrichtInput
import de.prirovik.ihb.bankingapp.json.KukoNachrichten
import de.prirovik.ihb.bankingapp.json.KukoVirenscanStatus
import de.prirovik.ihb.bankingapp.json.NoContent
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.mime.TypedByteArray
import retrofit.mime.TypedInput

/**
 * Retrofit-backed implementation that maps each service call onto one REST endpoint under
 * /kontakt/solnonor. All calls are asynchronous, and results arrive only through the
 * passed callback.
 */
internal class HttpSolnonorService(restAdapter: RestAdapter) : SolnonorService {
    private interface RestClient {
        @GET("/kontakt/solnonor/konfiguration")
        fun ladeKonfiguration(callback: Callback<KukoKonfiguration>)

        /**
         * Removes one cached attachment by id. The bare DELETE on the same collection further down
         * clears the whole cache instead.
         */
        @DELETE("/kontakt/solnonor/anhaengeCache/{id}")
        fun entferneAnhangAusVirescancache(@Path("id") anhangId: String, callback: Callback<NoContent>)

        /**
         * The result is typed as a raw Response so that no JSON converter parses the body;
         * AttachmentBodyCallback later takes the bytes from it.
         */
        @GET("/kontakt/solnonor/anhaenge/{id}")
        fun ladeAnhang(@Path("id") anhangId: String, callback: Callback<Response>)

        /**
         * The entwuerfe collection serves three calls. POST without an id creates a draft, PUT
         * with an id replaces it, and POST with an id, below, sends it.
         */
        @POST("/kontakt/solnonor/entwuerfe")
        fun speichereNachrichtAlsEntwurf(@Body nachricht: KukoNachricht, callback: Callback<NoContent>)

        @PUT("/kontakt/solnonor/entwuerfe/{kommunikationsId}")
        fun aktualisiereEntwurf(@Path("kommunikationsId") kommunikationsId: String,
                                @Body entwurfsnachricht: KukoEntwurfsnachricht,
                                callback: Callback<NoContent>)

        @GET("/kontakt/solnonor/nachrichten/ungelesen")
        fun ladeAnzahlUngelesene(callback: Callback<KukoAnzahlUngeleseneNachrichten>)

        @GET("/kontakt/solnonor/anhaengeCache")
        fun ladeVirenscanStatus(callback: Callback<KukoVirenscanStatus>)

        @DELETE("/kontakt/solnonor/anhaengeCache")
        fun leereVirenscancache(callback: Callback<NoContent>)

        @POST("/kontakt/solnonor/nachrichten")
        fun sendeNachricht(@Body input: KukoNachrichtInput, callback: Callback<FreigabeVerfahren>)

        @GET("/kontakt/solnonor/nachrichten")
        fun ladeNachrichten(callback: Callback<KukoNachrichten>)

        /**
         * The file name travels in the Dateiname header, while the body carries only the file
         * bytes.
         */
        @POST("/kontakt/solnonor/anhaengeCache")
        fun speichereDateiInVirenscancache(@Header("Dateiname") dateiname: String, @Body content: TypedInput, callback: Callback<KukoAnhangId>)

        /**
         * Both mark calls send the message id as a JSON body, not as a path segment.
         */
        @POST("/kontakt/solnonor/nachrichten/actions/alsGelesenMarkieren")
        fun markiereNachrichtAlsGelesen(@Body nachrichtId: KukoNachrichtId, callback: Callback<NoContent>)

        @POST("/kontakt/solnonor/nachrichten/actions/alsGeloeschtMarkieren")
        fun markiereNachrichtAlsGeloescht(@Body nachrichtId: KukoNachrichtId, callback: Callback<NoContent>)

        @POST("/kontakt/solnonor/nachrichten/{kommunikationsId}/benachrichtigung")
        fun erstelleBenachrichtigung(@Path("kommunikationsId") kommunikationsId: String,
                                     @Body benachrichtigungskonfiguration: KukoBenachrichtigungInput,
                                     callback: Callback<NoContent>)

        @POST("/kontakt/solnonor/entwuerfe/{kommunikationsId}")
        fun sendeEntwurf(@Path("kommunikationsId") kommunikationsId: String,
                         @Body input: KukoEntwurfInput,
                         callback: Callback<FreigabeVerfahren>)
    }

    /**
     * Built once per service instance; Retrofit generates the RestClient implementation from the
     * annotations above.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    override fun loadConfiguration(callback: ResultCallback2<KukoKonfiguration>) {
        // createCallbackRequest adapts the caller's ResultCallback2 to a Retrofit Callback, and no
        // endpoint-specific error codes are registered.
        restClient.ladeKonfiguration(createCallbackRequest(callback))
    }

    override fun removeAttachmentFromVirusScanCache(anhangId: String,
                                                callback:ResultCallback2<NoContent>) {
        restClient.entferneAnhangAusVirescancache(anhangId, createCallbackRequest(callback))
    }

    override fun loadAttachment(anhangId: String,
                            callback: ResultCallback2<TypedByteArray>) {
        // AttachmentBodyCallback sits inside DefaultErrorCallback, so the Response is turned into
        // its TypedByteArray body before the caller's callback receives it.
        restClient.ladeAnhang(anhangId, DefaultErrorCallback(AttachmentBodyCallback(callback)))
    }

    override fun saveMessageAsDraft(nachricht: KukoNachricht,
                                              callback: ResultCallback2<NoContent>) {
        restClient.speichereNachrichtAlsEntwurf(nachricht, createRequest(callback) {
            // The code string must match the server's text exactly. For example, a 400 carrying
            // ANHAENGE_NICHT_VIRENFREI is paired with
            // NachrichtErrors.codes.anhaengeNichtVirenfrei.
            addPrimaryError(400, "ANHAENGE_NICHT_VIRENFREI", NachrichtErrors.codes.anhaengeNichtVirenfrei)
            addPrimaryError(400, "BETREFF_IST_KEIN_THEMA", NachrichtErrors.codes.betreffIstKeinThema)
        })
    }

    override fun updateDraft(kommunikationsId: String,
                                     entwurfsnachricht: KukoEntwurfsnachricht,
                                     callback: ResultCallback2<NoContent>) {
        restClient.aktualisiereEntwurf(kommunikationsId, entwurfsnachricht, createRequest(callback) {
            // Updating registers the attachment-size code, which saving a new draft does not.
            addPrimaryError(400, "MAX_ANHANGGROESSE_UEBERSCHRITTEN", NachrichtErrors.codes.maxAnhanggroesseUeberschritten)
            addPrimaryError(400, "ANHAENGE_NICHT_VIRENFREI", NachrichtErrors.codes.anhaengeNichtVirenfrei)
            addPrimaryError(400, "BETREFF_IST_KEIN_THEMA", NachrichtErrors.codes.betreffIstKeinThema)
        })
    }

    override fun loadUnreadCount(callback: ResultCallback2<KukoAnzahlUngeleseneNachrichten>) {
        restClient.ladeAnzahlUngelesene(createCallbackRequest(callback))
    }

    override fun loadVirusScanStatus(callback: ResultCallback2<KukoVirenscanStatus>) {
        // Unlike the other plain loads, this call wraps the callback directly in
        // DefaultErrorCallback instead of going through createCallbackRequest.
        restClient.ladeVirenscanStatus(DefaultErrorCallback(callback))
    }

    override fun clearVirusScanCache(callback: ResultCallback2<NoContent>) {
        restClient.leereVirenscancache(createCallbackRequest(callback))
    }

    override fun sendMessage(nachricht: KukoNachrichtInput,
                                callback: ResultCallback2<FreigabeVerfahren>) {
        // createFreigabeRequest builds the callback here because the result is a
        // FreigabeVerfahren; sendDraft does the same.
        restClient.sendeNachricht(nachricht, createFreigabeRequest(callback) {
            addPrimaryError(400, "ANHAENGE_NICHT_VIRENFREI", NachrichtErrors.codes.anhaengeNichtVirenfrei)
            addPrimaryError(400, "BETREFF_IST_KEIN_THEMA", NachrichtErrors.codes.betreffIstKeinThema)
            // The three notification codes are registered only for sending a new message. A 400
            // with one of them on sendDraft is not paired with an app code here.
            addPrimaryError(400, "SMS_BENACHRICHTIGUNG_DEAKTIVIERT", NachrichtErrors.codes.smsBenachrichtigungDeaktiviert)
            addPrimaryError(400, "EMAIL_BENACHRICHTIGUNG_DEAKTIVIERT", NachrichtErrors.codes.emailBenachrichtigungDeaktiviert)
            addPrimaryError(400, "SMS_UND_EMAIL_BENACHRICHTIGUNG_DEAKTIVIERT", NachrichtErrors.codes.smsUndEmailBenachrichtigungDeaktiviert)
        })
    }

    override fun loadMessages(callback: ResultCallback2<KukoNachrichten>) {
        restClient.ladeNachrichten(createCallbackRequest(callback))
    }

    override fun uploadAttachment(dateiname: String,
                                                content: ByteArray,
                                                callback: ResultCallback2<KukoAnhangId>) {
        // The bytes are labelled application/octet-stream whatever the file is. A rejected type
        // comes back as 400 UNGUELTIGER_DATEITYP.
        restClient.speichereDateiInVirenscancache(dateiname, TypedByteArray("application/octet-stream", content), createRequest(callback) {
            // These codes are paired with AnhangErrors, not NachrichtErrors, even where the server
            // string also appears for messages. MAX_ANHANGGROESSE_UEBERSCHRITTEN is one such
            // string.
            addPrimaryError(400, "UNGUELTIGER_DATEITYP", AnhangErrors.codes.ungueltigerDatentyp)
            addPrimaryError(400, "MAX_ANHANGGROESSE_UEBERSCHRITTEN", AnhangErrors.codes.maxAnhanggroesseUeberschritten)
            addPrimaryError(400, "MAX_DATEINAMENSLAENGE_UEBERSCHRITTEN", AnhangErrors.codes.maxDateinamenslaengeUeberschritten)
        })
    }

    override fun markAsRead(nachrichtId: KukoNachrichtId,
                                             callback: ResultCallback2<NoContent>) {
        // No endpoint-specific codes are registered, so any failure goes through
        // createCallbackRequest's handling alone.
        restClient.markiereNachrichtAlsGelesen(nachrichtId, createCallbackRequest(callback))
    }

    override fun markAsDeleted(nachrichtId: KukoNachrichtId,
                                               callback: ResultCallback2<NoContent>) {
        restClient.markiereNachrichtAlsGeloescht(nachrichtId, createCallbackRequest(callback))
    }

    override fun sendDraft(kommunikationsId: String,
                              entwurf: KukoEntwurfInput,
                              callback: ResultCallback2<FreigabeVerfahren>) {
        restClient.sendeEntwurf(kommunikationsId, entwurf, createFreigabeRequest(callback) {
            // Registers the same three codes as updateDraft, in the same order.
            addPrimaryError(400, "MAX_ANHANGGROESSE_UEBERSCHRITTEN", NachrichtErrors.codes.maxAnhanggroesseUeberschritten)
            addPrimaryError(400, "ANHAENGE_NICHT_VIRENFREI", NachrichtErrors.codes.anhaengeNichtVirenfrei)
            addPrimaryError(400, "BETREFF_IST_KEIN_THEMA", NachrichtErrors.codes.betreffIstKeinThema)
        })
    }
}

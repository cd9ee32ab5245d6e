/*
 * Implements SolnonorService on top of a Retrofit-generated RestClient for the endpoints under
 * /kontakt/solnonor: messages, drafts, the attachment cache, configuration and unread counts. Each
 * public method forwards to exactly one REST call and wraps the caller's ResultCallback2. Calls
 * that can fail for business reasons register mappings from HTTP 400 and a server code string to
 * ErrorCodes.Solnonor constants; the others use ResultCallbackAdapter. uploadAttachment puts bytes
 * into the attachment cache and returns a KukoAnhangId. loadVirusScanStatus, removeAttachment and
 * clearVirusScanCache work on that same cache.
 */
package de.prirovik.ihb.bankingapp.kontakt.kommunikation;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ErrorCallback;
import de.prirovik.ihb.bankingapp.callback.ResponseMappingCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.callback.ResultCallbackAdapter;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.json.KukoAnhangId;
import de.prirovik.ihb.bankingapp.json.KukoAnzahlUngeleseneNachrichten;
import de.prirovik.ihb.bankingapp.json.KukoBenachrichtigungInput;
import de.prirovik.ihb.bankingapp.json.KukoEntwurfInput;
import de.prirovik.ihb.bankingapp.json.KukoEntwurfsnachricht;
import de.prirovik.ihb.bankingapp.json.KukoKonfiguration;
import de.prirovik.ihb.bankingapp.json.KukoNachricht;
import de.prirovik.ihb.bankingapp.json.KukoNachrichtId;
import de.prirovik.ihb.bankingapp.json.KukoNachrichtInput;
import de.prirovik.ihb.bankingapp.json.KukoNachrichten;
import de.prirovik.ihb.bankingapp.json.KukoVirenscanStatus;
import de.prirovik.ihb.bankingapp.json.NoContent;
import de.prirovik.ihb.bankingapp.kontakt.solnonor.SolnonorService;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class HttpSolnonorService implements SolnonorService {

    /**
     * The proxy is created once in the constructor and shared by every method. Retrofit turns each
     * interface call into an asynchronous HTTP request.
     */
    private final RestClient restClient;

    public HttpSolnonorService(RestAdapter restAdapter) {
        this.restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void saveDraft(KukoNachricht nachricht, ResultCallback2<NoContent> callback) {
        // Saving a new draft posts the whole KukoNachricht to /entwuerfe. A 400 for attachments
        // that are not virus-free, or for a subject that is not a valid topic, gets an app error
        // code.
        restClient.speichereNachrichtAlsEntwurf(nachricht, new ErrorAwareCallback<NoContent>(callback) {
            @Override
            public void registerErrorMappings() {
                mapError(400, "ANHAENGE_NICHT_VIRENFREI", ErrorCodes.Solnonor.Nachricht.ANHAENGE_NICHT_VIRENFREI);
                mapError(400, "BETREFF_IST_KEIN_THEMA", ErrorCodes.Solnonor.Nachricht.BETREFF_IST_KEIN_THEMA);
            }
        });
    }

    @Override
    public void markAsRead(KukoNachrichtId id, ResultCallback2<NoContent> callback) {
        // The read and delete markers send only the message id and register no error mappings.
        restClient.markiereNachrichtAlsGelesen(id, new ResultCallbackAdapter<NoContent>(callback));
    }

    @Override
    public void sendMessage(KukoNachrichtInput input, ResultCallback2<FreigabeVerfahren> callback) {
        // Sending a new message maps the same two 400 codes as saveDraft, plus three notification
        // codes for SMS, e-mail, or both being deactivated; on success it returns a
        // FreigabeVerfahren.
        restClient.sendeNachricht(input, new ErrorCallback(callback) { //TODO wieso nicht ErrorAwareCallback?
            @Override
            public void registerErrorMappings() {
                mapError(400, "ANHAENGE_NICHT_VIRENFREI", ErrorCodes.Solnonor.Nachricht.ANHAENGE_NICHT_VIRENFREI);
                mapError(400, "BETREFF_IST_KEIN_THEMA", ErrorCodes.Solnonor.Nachricht.BETREFF_IST_KEIN_THEMA);
                mapError(400, "SMS_BENACHRICHTIGUNG_DEAKTIVIERT", ErrorCodes.Solnonor.Nachricht.SMS_BENACHRICHTIGUNG_DEAKTIVIERT);
                mapError(400, "EMAIL_BENACHRICHTIGUNG_DEAKTIVIERT", ErrorCodes.Solnonor.Nachricht.EMAIL_BENACHRICHTIGUNG_DEAKTIVIERT);
                mapError(400, "SMS_UND_EMAIL_BENACHRICHTIGUNG_DEAKTIVIERT", ErrorCodes.Solnonor.Nachricht.SMS_UND_EMAIL_BENACHRICHTIGUNG_DEAKTIVIERT);
            }
        });
    }

    @Override
    public void sendDraft(String kommunikationsId, KukoEntwurfInput input, ResultCallback2<FreigabeVerfahren> callback) {
        // Sending an existing draft posts to that draft's communication id. It adds the
        // attachment-size limit to the virus and subject codes, but does not map the notification
        // codes that sendMessage handles.
        restClient.sendeEntwurf(kommunikationsId, input, new ErrorCallback(callback) { //TODO wieso nicht ErrorAwareCallback?
            @Override
            public void registerErrorMappings() {
                mapError(400, "MAX_ANHANGGROESSE_UEBERSCHRITTEN", ErrorCodes.Solnonor.Nachricht.MAX_ANHANGGROESSE_UEBERSCHRITTEN);
                mapError(400, "ANHAENGE_NICHT_VIRENFREI", ErrorCodes.Solnonor.Nachricht.ANHAENGE_NICHT_VIRENFREI);
                mapError(400, "BETREFF_IST_KEIN_THEMA", ErrorCodes.Solnonor.Nachricht.BETREFF_IST_KEIN_THEMA);
            }
        });
    }

    @Override
    public void updateDraft(String kommunikationsId, KukoEntwurfsnachricht entwurfsnachricht, ResultCallback2<NoContent> callback) {
        // Updating a draft uses PUT on the same path that sendDraft posts to, and it maps the same
        // three 400 codes. It returns no content rather than a FreigabeVerfahren.
        restClient.aktualisiereEntwurf(kommunikationsId, entwurfsnachricht, new ErrorAwareCallback<NoContent>(callback) {
            @Override
            public void registerErrorMappings() {
                mapError(400, "MAX_ANHANGGROESSE_UEBERSCHRITTEN", ErrorCodes.Solnonor.Nachricht.MAX_ANHANGGROESSE_UEBERSCHRITTEN);
                mapError(400, "ANHAENGE_NICHT_VIRENFREI", ErrorCodes.Solnonor.Nachricht.ANHAENGE_NICHT_VIRENFREI);
                mapError(400, "BETREFF_IST_KEIN_THEMA", ErrorCodes.Solnonor.Nachricht.BETREFF_IST_KEIN_THEMA);
            }
        });
    }

    @Override
    public void uploadAttachment(String dateiname, byte[] bytes, ResultCallback2<KukoAnhangId> callback) {
        // Every upload is labelled application/octet-stream, whatever the file is, so the declared
        // MIME type says nothing about the content.
        final String mimeType = "application/octet-stream";
        TypedInput typedInput = new TypedByteArray(mimeType, bytes);

        // The file name travels separately in the Dateiname header. The mappings here come from
        // ErrorCodes.Solnonor.Anhang, not the Nachricht group, even for the shared
        // MAX_ANHANGGROESSE_UEBERSCHRITTEN code.
        restClient.speichereDateiInVirenscancache(dateiname, typedInput,
                new ErrorAwareCallback<KukoAnhangId>(callback) {
                    @Override
                    public void registerErrorMappings() {
                        mapError(400, "UNGUELTIGER_DATEITYP", ErrorCodes.Solnonor.Anhang.UNGUELTIGER_DATEITYP);
                        mapError(400, "MAX_ANHANGGROESSE_UEBERSCHRITTEN", ErrorCodes.Solnonor.Anhang.MAX_ANHANGGROESSE_UEBERSCHRITTEN);
                        mapError(400, "MAX_DATEINAMENSLAENGE_UEBERSCHRITTEN", ErrorCodes.Solnonor.Anhang.MAX_DATEINAMENSLAENGE_UEBERSCHRITTEN);
                    }

                });
    }

    @Override
    public void markAsDeleted(KukoNachrichtId id, ResultCallback2<NoContent> callback) {
        restClient.markiereNachrichtAlsGeloescht(id, new ResultCallbackAdapter<NoContent>(callback));
    }

    @Override
    public void loadConfiguration(ResultCallback2<KukoKonfiguration> callback) {
        restClient.ladeKonfiguration(new ResultCallbackAdapter<KukoKonfiguration>(callback));
    }

    @Override
    public void removeAttachment(String anhangId, ResultCallback2<NoContent> callback) {
        // Removes one cached attachment by id with DELETE; clearVirusScanCache empties the whole
        // cache instead.
        restClient.entferneAnhangAusVirescancache(anhangId, new ResultCallbackAdapter<NoContent>(callback));
    }

    @Override
    public void loadAttachment(String anhangId, ResultCallback2<TypedByteArray> callback) {
        // The request is typed as a raw Response, so no JSON converter reads the body.
        // ResultCallbackAdapter hands the Response to ResponseMappingCallback, whose convert
        // returns the body as a TypedByteArray. The cast throws ClassCastException if the body is
        // any other kind of TypedInput.
        restClient.ladeAnhang(anhangId, new ResultCallbackAdapter<Response>(new ResponseMappingCallback<Response, TypedByteArray>(callback) {
            @Override
            protected TypedByteArray convert(Response response) {
                return (TypedByteArray) response.getBody();
            }
        }));
    }

    @Override
    public void loadUnreadCount(ResultCallback2<KukoAnzahlUngeleseneNachrichten> callback) {
        // The unread count, message list and configuration are plain GETs with no error mappings;
        // each returns its Kuko JSON model.
        restClient.ladeAnzahlUngelesene(new ResultCallbackAdapter<KukoAnzahlUngeleseneNachrichten>(callback));
    }

    @Override
    public void loadMessages(ResultCallback2<KukoNachrichten> callback) {
        restClient.ladeNachrichten(new ResultCallbackAdapter<KukoNachrichten>(callback));
    }

    @Override
    public void loadVirusScanStatus(ResultCallback2<KukoVirenscanStatus> callback) {
        // Asks for the state of the attachment cache, the GET counterpart of the DELETE calls on
        // /anhaengeCache.
        restClient.ladeVirenscanStatus(new ResultCallbackAdapter<KukoVirenscanStatus>(callback));
    }

    @Override
    public void clearVirusScanCache(ResultCallback2<NoContent> callback) {
        restClient.leereVirenscancache(new ResultCallbackAdapter<NoContent>(callback));
    }

    /**
     * Relative paths are resolved against the RestAdapter's endpoint. Each method returns void and
     * takes a trailing Callback, which makes Retrofit run it asynchronously. Path and header
     * values come from the annotated parameters.
     */
    private interface RestClient {
        @PUT("/kontakt/solnonor/entwuerfe/{kommunikationsId}")
        void aktualisiereEntwurf(@Path("kommunikationsId") String kommunikationsId,
                                 @Body KukoEntwurfsnachricht entwurfsnachricht, Callback<NoContent> callback);

        @DELETE("/kontakt/solnonor/anhaengeCache/{id}")
        void entferneAnhangAusVirescancache(@Path("id") String id, Callback<NoContent> callback);

        @POST("/kontakt/solnonor/nachrichten/{kommunikationsId}/benachrichtigung")
        void erstelleBenachrichtigung(@Path("kommunikationsId") String kommunikationsId,
                                      @Body KukoBenachrichtigungInput benachrichtigung, Callback<NoContent> callback);

        /**
         * Declared with Callback<Response> so the binary attachment is not parsed into a model
         * object.
         */
        @GET("/kontakt/solnonor/anhaenge/{id}")
        void ladeAnhang(@Path("id") String id, Callback<Response> callback);

        @GET("/kontakt/solnonor/nachrichten/ungelesen")
        void ladeAnzahlUngelesene(Callback<KukoAnzahlUngeleseneNachrichten> callback);

        @GET("/kontakt/solnonor/konfiguration")
        void ladeKonfiguration(Callback<KukoKonfiguration> callback);

        @GET("/kontakt/solnonor/nachrichten")
        void ladeNachrichten(Callback<KukoNachrichten> callback);

        @GET("/kontakt/solnonor/anhaengeCache")
        void ladeVirenscanStatus(Callback<KukoVirenscanStatus> callback);

        @DELETE("/kontakt/solnonor/anhaengeCache")
        void leereVirenscancache(Callback<NoContent> callback);

        @POST("/kontakt/solnonor/nachrichten/actions/alsGelesenMarkieren")
        void markiereNachrichtAlsGelesen(@Body KukoNachrichtId nachrichtId, Callback<NoContent> callback);

        @POST("/kontakt/solnonor/nachrichten/actions/alsGeloeschtMarkieren")
        void markiereNachrichtAlsGeloescht(@Body KukoNachrichtId nachrichtId, Callback<NoContent> callback);

        /**
         * A POST here is used by sendDraft, while a PUT on the same path in aktualisiereEntwurf is
         * used by updateDraft.
         */
        @POST("/kontakt/solnonor/entwuerfe/{kommunikationsId}")
        void sendeEntwurf(@Path("kommunikationsId") String kommunikationsId, @Body KukoEntwurfInput input, Callback<FreigabeVerfahren> callback);

        @POST("/kontakt/solnonor/nachrichten")
        void sendeNachricht(@Body KukoNachrichtInput input, Callback<FreigabeVerfahren> callback);

        /**
         * The file name goes in the Dateiname header because the body holds only the raw bytes.
         */
        @POST("/kontakt/solnonor/anhaengeCache")
        void speichereDateiInVirenscancache(@Header("Dateiname") String dateiname, @Body TypedInput body,
                                            Callback<KukoAnhangId> callback);

        @POST("/kontakt/solnonor/entwuerfe")
        void speichereNachrichtAlsEntwurf(@Body KukoNachricht nachricht, Callback<NoContent> callback);
    }

}

package de.prirovik.ihb.bankingapp.fotoueberweisung;

import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.FotoueberweisungDokumentUpload;
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen;
import de.prirovik.ihb.bankingapp.rest.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.rest.ResultCallback2;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

/**
 * Two-step photo-transfer API: upload the document bytes, then fetch the recognised transfer data
 * by document id.
 */
public class HttpFotoueberweisungService implements FotoueberweisungApi {
    private final RestClient restClient;

    public HttpFotoueberweisungService(RestAdapter restAdapter) {
        this.restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void uploadDokument2(byte[] dokument, ResultCallback2<FotoueberweisungDokumentUpload> callback) {
        // The body is sent as raw bytes with a generic octet-stream type, whatever the file format
        // is.
        restClient.uploadDokument(new TypedByteArray("application/octet-stream", dokument), new ErrorAwareCallback<FotoueberweisungDokumentUpload>(callback) {
            @Override
            public void registerErrors() {
                // Both codes are HTTP 400 and are told apart only by the error code string.
                addError(400, "MAXIMALE_DATEIGROESSE_UEBERSCHRITTEN", ErrorCodes.FotoueberweisungErrors.MAXIMALE_DATEIGROESSE_UEBERSCHRITTEN);
                addError(400, "UNGUELTIGES_DATEIFORMAT", ErrorCodes.FotoueberweisungErrors.UNGUELTIGES_DATEIFORMAT);
            }
        });
    }

    @Override
    public void fetchUeberweisungsinformationen2(String dokumentId, ResultCallback2<FotoueberweisungUeberweisungsinformationen> callback) {
        restClient.fetchUeberweisungsinformationen(dokumentId, new ErrorAwareCallback<FotoueberweisungUeberweisungsinformationen>(callback) {
            @Override
            public void registerErrors() {
                // A 404 with VERARBEITUNG_AUSSTEHEND means processing is still pending, not that
                // the document is missing, so the caller can try again.
                addError(404, "VERARBEITUNG_AUSSTEHEND", ErrorCodes.FotoueberweisungErrors.VERARBEITUNG_AUSSTEHEND);
            }
        });
    }


    private interface RestClient {
        @POST("/fotoueberweisung/dokumente")
        void uploadDokument(@Body TypedInput dokument, Callback<FotoueberweisungDokumentUpload> callback);

        @GET("/fotoueberweisung/dokumente/{id}/ueberweisungsinformationen")
        void fetchUeberweisungsinformationen(@Path("id") String dokumentId, Callback<FotoueberweisungUeberweisungsinformationen> callback);
    }

}

/*
 * Implements FotoueberweisungService with a Retrofit RestClient. uploadDocument posts raw bytes to
 * /fotoueberweisung/dokumente, and fetchTransferInfo reads the transfer information for a document
 * id under that path. Both wrap the caller's ResultCallback2 in an ErrorCodeMappingCallback that
 * turns specific server codes into app error codes. Calls run asynchronously and return
 * immediately.
 */
package de.prirovik.ihb.bankingapp.feature.fotoueberweisung;

import app.callbacks.ResultCallback2;
import app.errors.ErrorCodeMappingCallback;
import app.errors2.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.FotoueberweisungDokumentUpload;
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class HttpFotoueberweisungService implements FotoueberweisungService {
    private final RestClient restClient;

    public HttpFotoueberweisungService(RestAdapter restAdapter) {
        this.restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void uploadDocument(byte[] dokument, ResultCallback2<FotoueberweisungDokumentUpload> callback) {
        // The bytes are sent unchanged as application/octet-stream, so no file type is declared
        // and the server's response decides whether the format is accepted.
        restClient.uploadDokument(new TypedByteArray("application/octet-stream", dokument), new ErrorCodeMappingCallback<FotoueberweisungDokumentUpload>(callback) {
            @Override
            public void registerErrors() {
                // Two different 400 codes map to distinct app errors, so an oversized file can be
                // told apart from an unsupported format.
                addPrimaryError(400, "MAXIMALE_DATEIGROESSE_UEBERSCHRITTEN", ErrorCodes.PhotoTransferErrors.PhotoTransferCodes.getFileSizeTooLarge());
                addPrimaryError(400, "UNGUELTIGES_DATEIFORMAT", ErrorCodes.PhotoTransferErrors.PhotoTransferCodes.getInvalidFileFormat());
            }
        });
    }

    @Override
    public void fetchTransferInfo(String dokumentId, ResultCallback2<FotoueberweisungUeberweisungsinformationen> callback) {
        restClient.fetchUeberweisungsinformationen(dokumentId, new ErrorCodeMappingCallback<FotoueberweisungUeberweisungsinformationen>(callback) {
            @Override
            public void registerErrors() {
                // Only a 404 carrying this code is mapped to the not-ready error; a 404 with any
                // other code is not matched here.
                addPrimaryError(404, "VERARBEITUNG_AUSSTEHEND", ErrorCodes.PhotoTransferErrors.PhotoTransferCodes.getNotReady());
            }
        });
    }


    private interface RestClient {
        @POST("/fotoueberweisung/dokumente")
        void uploadDokument(@Body TypedInput dokument, Callback<FotoueberweisungDokumentUpload> callback);

        /**
         * For a dokumentId of abc the request goes to
         * /fotoueberweisung/dokumente/abc/ueberweisungsinformationen.
         */
        @GET("/fotoueberweisung/dokumente/{id}/ueberweisungsinformationen")
        void fetchUeberweisungsinformationen(@Path("id") String dokumentId, Callback<FotoueberweisungUeberweisungsinformationen> callback);
    }

}

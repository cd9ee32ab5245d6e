/*
 * Loads an account's transactions and runs a transaction search for it through a Retrofit client.
 * Typed filters (IBAN, DateParam, Buchungsart, Betrag) are turned into strings and sent as query
 * parameters. loadAllUmsaetze and loadUmsaetze3 reach GET umsaetze through sendUmsaetzeRequest,
 * createWelredex2 POSTs the same filters to the welredex resource, and loadWelredexResults reads
 * from it. Each request wraps the caller's ResultCallback2 in an error-mapping callback that maps
 * a 400 with code INVALID_VALUE to ErrorCodes.INVALID_VALUE.
 */
package de.prirovik.ihb.bankingapp.umsaetze;

import java.net.HttpURLConnection;

import de.prirovik.ihb.bankingapp.json.Buchungsart;
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.json.Umsaetze;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.model.Betrag;
import de.prirovik.ihb.bankingapp.model.DateParam;
import de.prirovik.ihb.bankingapp.model.Iban;
import de.prirovik.ihb.bankingapp.rest.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.rest.ErrorCallback;
import de.prirovik.ihb.bankingapp.rest.ResultCallback2;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public class HttpUmsatzService implements UmsatzService {

    private final RestClient umsatzClient;

    public HttpUmsatzService(RestAdapter restAdapter) {
        umsatzClient = restAdapter.create(RestClient.class);
    }

    private interface RestClient {

        /**
         * Retrofit 1 leaves out a query parameter whose value is null, so null amount bounds or
         * search terms are simply not sent.
         */
        @GET("/konten/{iban}/umsaetze")
        void loadUmsaetze(@Path("iban") final String iban,
                @Query("datumMin") final String datumMin, @Query("datumMax") final String datumMax,
                @Query("buchungsart") final String buchungsart, @Query("betragMin") final String betragMin,
                @Query("betragMax") final String betragMax, @Query("suchbegriffe") final String suchbegriffe,
                Callback<Umsaetze> umsaetze);

        /**
         * Takes the same filters as loadUmsaetze, sent as query parameters alongside a string
         * body; the answer is a FreigabeVerfahren instead of transactions.
         */
        @POST("/konten/{iban}/welredex")
        public void createWelredex(@Body String body, @Path("iban") final String iban,
                @Query("datumMin") final String datumMin, @Query("datumMax") final String datumMax,
                @Query("buchungsart") final String buchungsart, @Query("betragMin") final String betragMin,
                @Query("betragMax") final String betragMax, @Query("suchbegriffe") final String suchbegriffe,
                Callback<FreigabeVerfahren> welredexResponse);

        /**
         * Only the IBAN is sent; no filters are given when reading the results.
         */
        @GET("/konten/{iban}/welredex")
        public void getWelredexResults(@Path("iban") final String iban,
                Callback<Umsaetze> welredexResults);
    }

    
    /**
     * Shared path for both transaction list loaders: it takes filters already turned into strings
     * and delivers the parsed Umsaetze to the callback.
     */
    private void sendUmsaetzeRequest(final String iban,
            final String datumMin, final String datumMax,
            final String buchungsart, final String betragMin, final String betragMax,
            final String suchbegriffe, final ResultCallback2<Umsaetze> callback) {
        umsatzClient.loadUmsaetze(iban, datumMin, datumMax, buchungsart,
                betragMin, betragMax, suchbegriffe, new ErrorAwareCallback(callback) {
            @Override
            public void success(Object t, Response r) {
                // ErrorAwareCallback is used as a raw type, so the payload arrives as Object and
                // is cast to Umsaetze here before it is handed to the superclass's success.
                handleUmsaetze((Umsaetze) t, r);
            }

            public void handleUmsaetze(Umsaetze umsaetze, Response response) {
                super.success(umsaetze, response);
                response.getStatus();
            }

            @Override
            public void registerErrors() {
                mapError(HttpURLConnection.HTTP_BAD_REQUEST, "INVALID_VALUE", ErrorCodes.INVALID_VALUE);
            }
        });
    }

    @Override
    public void loadAllUmsaetze(Iban iban, DateParam datumMin, DateParam datumMax, ResultCallback2<Umsaetze> callback) {
        // Both booking directions with no amount or text filter, so only the date range limits the
        // result; the null amounts become absent query parameters.
        loadUmsaetze3(iban, datumMin, datumMax, Buchungsart.SOLL_UND_HABEN, null, null, null, callback);
    }

    public void loadUmsaetze3(Iban iban, DateParam datumMin, DateParam datumMax,
            Buchungsart buchungsart, Betrag betragMin, Betrag betragMax,
            String suchbegriffe, ResultCallback2<Umsaetze> callback) {
        // datumMin, datumMax and buchungsart must not be null, since they are dereferenced without
        // a check; betragMin and betragMax may be null.
        String datumMinVal = datumMin.format();
        String datumMaxVal = datumMax.format();
        String buchungsartVal = buchungsart.name();
        String betragMinVal = betragMin != null ? betragMin.getValue() : null;
        String betragMaxVal = betragMax != null ? betragMax.getValue() : null;

        sendUmsaetzeRequest(iban.getValue(),
                datumMinVal, datumMaxVal, buchungsartVal,
                betragMinVal, betragMaxVal, suchbegriffe, callback);
    }

    @Override
    public void createWelredex2(Iban iban, DateParam datumMin, DateParam datumMax,
            Buchungsart buchungsart,
            Betrag betragMin, Betrag betragMax,
            String suchbegriffe, final ResultCallback2<FreigabeVerfahren> callback) {
        // Same filter conversion as loadUmsaetze3, but the request goes to the welredex POST and
        // returns a FreigabeVerfahren.
        String ibanVal = iban.getValue();
        String datumMinVal = datumMin.format();
        String datumMaxVal = datumMax.format();
        String buchungsartVal = buchungsart.name();
        String betragMinVal = betragMin != null ? betragMin.getValue() : null;
        String betragMaxVal = betragMax != null ? betragMax.getValue() : null;

        umsatzClient.createWelredex("", ibanVal, datumMinVal, datumMaxVal, buchungsartVal,
                betragMinVal, betragMaxVal, suchbegriffe, new ErrorCallback(callback) {

                    @Override
                    public void success(Object t, Response r) {
                        handleVerfahren((FreigabeVerfahren) t, r);
                    }

                    public void handleVerfahren(FreigabeVerfahren verfahren, Response response) {
                        // A 204 No Content answer is reported as the error
                        // WelredexErrors.NO_CONTENT rather than as a success, and the null check
                        // guards the status read. For example, status 204 leads to
                        // callback.onError, while status 200 leads to super.success with the
                        // parsed FreigabeVerfahren.
                        if (response != null && response.getStatus() == HttpURLConnection.HTTP_NO_CONTENT) {
                            callback.onError(ErrorCodes.WelredexErrors.NO_CONTENT);
                        } else {
                            super.success(verfahren, response);
                        }
                    }

                    @Override
                    public void registerErrors() {
                        mapError(HttpURLConnection.HTTP_BAD_REQUEST, "INVALID_VALUE",
                                ErrorCodes.INVALID_VALUE);
                    }
                });
    }

    @Override
    public void loadWelredexResults(Iban iban, final ResultCallback2<Umsaetze> callback) {
        // Fetches the results of a search created earlier with createWelredex2 for the same
        // IBAN.
        umsatzClient.getWelredexResults(iban.getValue(), new ErrorAwareCallback(callback) {

            @Override
            public void success(Object t, Response r) {
                // Casts the raw payload to Umsaetze and passes it straight on to the superclass's
                // success.
                handleUmsaetze((Umsaetze) t, r);
            }

            public void handleUmsaetze(Umsaetze umsaetze, Response response) {
                super.success(umsaetze, response);
            }

            @Override
            public void registerErrors() {
                mapError(HttpURLConnection.HTTP_BAD_REQUEST, "INVALID_VALUE",
                        ErrorCodes.INVALID_VALUE);
            }
        });
    }
}

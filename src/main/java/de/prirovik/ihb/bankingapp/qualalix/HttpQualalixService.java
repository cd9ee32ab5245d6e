/*
 * Sends accept actions for the appheber, peldatix and fremdbankenfaehigkeit Qualalix resources and
 * loads the matching Qualalix for an institut, all through a Retrofit proxy of the private
 * RestClient interface built once in the constructor. Each public method makes exactly one
 * asynchronous call. Each call wraps the caller's ResultCallback2 in an ErrorAwareCallback whose
 * onServerError override fixes the reported error: 400 INVALID_VALUE for accepts and 404
 * QUALALIX_NOT_FOUND for loads. Accept methods pick one of two POSTs on the same path by looking
 * at the request's date.
 */
package de.prirovik.ihb.bankingapp.qualalix;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.errors.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.NoContent;
import de.prirovik.ihb.bankingapp.json.Qualalix;
import de.prirovik.ihb.bankingapp.json.QualalixProtokoll;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public class HttpQualalixService implements QualalixService {

    /**
     * Retrofit proxy built from RestClient; final, so every call of this instance goes through the
     * same adapter.
     */
    private final RestClient restClient;

    /**
     * create() builds the proxy once; every request of this service uses the endpoint and
     * converter configured on this RestAdapter.
     */
    public HttpQualalixService(RestAdapter restAdapter) {
        restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void acceptAppheber(QualalixProtokoll acceptRequest,
                               ResultCallback2<NoContent> callback) {
        // Only a date of exactly one space selects the empty-body request. For " " the protocol
        // object is dropped and "" is posted; for "" or "  " the whole QualalixProtokoll is sent.
        // A null date throws NullPointerException here, before any request starts.
        if (acceptRequest.getDate().equals(" ")) {
            // Same akzeptieren path as the else branch, but with an empty string as body instead
            // of the protocol.
            restClient.postQualalixDateEmptyAppheberAkzeptiert("", new ErrorAwareCallback<NoContent>(callback) {
                @Override
                public void onServerError() {
                    // Uses a fixed 400 and INVALID_VALUE whenever this hook runs, independent of
                    // the actual response.
                    reportError(400, "INVALID_VALUE", ErrorCodes.INVALID_VALUE);
                }
            });
        }else{
            // The whole protocol, date included, becomes the POST body through the adapter's
            // converter; errors map exactly as in the empty-date branch.
            restClient.postQualalixAppheberAkzeptiert(acceptRequest, new ErrorAwareCallback<NoContent>(callback) {
                @Override
                public void onServerError() {
                    reportError(400, "INVALID_VALUE", ErrorCodes.INVALID_VALUE);
                }
            });
        }
    }

    /**
     * Posts to the peldatix akzeptieren path, the resource that loadSpardaBargeld reads with GET.
     */
    @Override
    public void acceptPeldatix(QualalixProtokoll acceptRequest,
                                ResultCallback2<NoContent> callback) {
        // Same single-space date rule as in acceptAppheber, applied to the peldatix endpoint.
        if (acceptRequest.getDate().equals(" ")) {
            restClient.postQualalixDateEmptyPeldatixAkzeptiert("", new ErrorAwareCallback<NoContent>(callback) {
                @Override
                public void onServerError() {
                    reportError(400, "INVALID_VALUE", ErrorCodes.INVALID_VALUE);
                }
            });
        }else{
            restClient.postQualalixPeldatixAkzeptiert(acceptRequest, new ErrorAwareCallback<NoContent>(callback) {
                @Override
                public void onServerError() {
                    reportError(400, "INVALID_VALUE", ErrorCodes.INVALID_VALUE);
                }
            });
        }
    }

    /**
     * Branching and error mapping match acceptAppheber and acceptPeldatix, so any change to the
     * date rule has to be repeated in all three accept methods.
     */
    @Override
    public void acceptFremdbankenfaehigkeit(QualalixProtokoll acceptRequest,
                                            ResultCallback2<NoContent> callback) {
        if (acceptRequest.getDate().equals(" ")) {
            restClient.postQualalixDateEmptyFremdbankenfaehigkeitAkzeptiert("", new ErrorAwareCallback<NoContent>(callback) {
                @Override
                public void onServerError() {
                    reportError(400, "INVALID_VALUE", ErrorCodes.INVALID_VALUE);
                }
            });
        }
        else{
            restClient.postQualalixFremdbankenfaehigkeitAkzeptiert(acceptRequest, new ErrorAwareCallback<NoContent>(callback) {
                @Override
                public void onServerError() {
                    reportError(400, "INVALID_VALUE", ErrorCodes.INVALID_VALUE);
                }
            });
        }

    }

    /**
     * For institut "X" this becomes GET /qualalix/peldatix?institut=X, and the Qualalix result is
     * handed to callback through the wrapper.
     */
    @Override
    public void loadSpardaBargeld(String institut, ResultCallback2<Qualalix> callback) {
        // Every server error while loading is reported as 404 QUALALIX_NOT_FOUND.
        restClient.loadQualalixSpardaBargeld(institut, new ErrorAwareCallback<Qualalix>(callback) {
            @Override
            public void onServerError() {
                reportError(404, "QUALALIX_NOT_FOUND",
                        ErrorCodes.QualalixErrors.QUALALIX_NOT_FOUND);
            }
        });
    }

    /**
     * Reads /qualalix/appheber, the same resource acceptAppheber posts to, with the same 404
     * mapping.
     */
    @Override
    public void loadSpardaAppheber(String institut, ResultCallback2<Qualalix> callback) {
        restClient.loadQualalixSpardaAppheber(institut, new ErrorAwareCallback<Qualalix>(callback) {
            @Override
            public void onServerError() {
                reportError(404, "QUALALIX_NOT_FOUND",
                        ErrorCodes.QualalixErrors.QUALALIX_NOT_FOUND);
            }
        });
    }

    /**
     * Reads /qualalix/fremdbankenfaehigkeit with the same 404 mapping as the other loads.
     */
    @Override
    public void loadFremdbankenfaehigkeit(String institut,
                                          ResultCallback2<Qualalix> callback) {
        restClient.loadQualalixFremdbankenfaehigkeit(institut, new ErrorAwareCallback<Qualalix>(callback) {
            @Override
            public void onServerError() {
                reportError(404, "QUALALIX_NOT_FOUND",
                        ErrorCodes.QualalixErrors.QUALALIX_NOT_FOUND);
            }
        });
    }

    /**
     * In Retrofit 1, a void return plus a trailing Callback makes each method asynchronous, and
     * paths are resolved against the RestAdapter's endpoint. Each resource has one GET and two
     * POSTs to its actions/akzeptieren subpath.
     */
    private interface RestClient {

        /**
         * The SpardaBargeld conditions are served under the peldatix path.
         */
        @GET("/qualalix/peldatix")
        void loadQualalixSpardaBargeld(@Query("institut") String institut,
                                                Callback<Qualalix> callback);

        @GET("/qualalix/appheber")
        void loadQualalixSpardaAppheber(@Query("institut") String institut,
                                                 Callback<Qualalix> callback);

        @GET("/qualalix/fremdbankenfaehigkeit")
        void loadQualalixFremdbankenfaehigkeit(@Query("institut") String institut,
                                                        Callback<Qualalix> callback);

        /**
         * The adapter's converter serialises the protocol into the request body.
         */
        @POST("/qualalix/appheber/actions/akzeptieren")
        void postQualalixAppheberAkzeptiert(@Body QualalixProtokoll acceptRequest,
                                                     Callback<NoContent> callback);

        /**
         * Same path as postQualalixAppheberAkzeptiert; only the body type differs. This
         * method is used for an empty string body.
         */
        @POST("/qualalix/appheber/actions/akzeptieren")
        void postQualalixDateEmptyAppheberAkzeptiert(@Body String acceptRequest,
                                                     Callback<NoContent> callback);

        @POST("/qualalix/peldatix/actions/akzeptieren")
        void postQualalixPeldatixAkzeptiert(@Body QualalixProtokoll acceptRequest,
                                                      Callback<NoContent> callback);

        /**
         * Same path as postQualalixPeldatixAkzeptiert, with an empty string body.
         */
        @POST("/qualalix/peldatix/actions/akzeptieren")
        void postQualalixDateEmptyPeldatixAkzeptiert(@Body String acceptRequest,
                                                      Callback<NoContent> callback);

        @POST("/qualalix/fremdbankenfaehigkeit/actions/akzeptieren")
        void postQualalixFremdbankenfaehigkeitAkzeptiert(
                @Body QualalixProtokoll acceptRequest,
                Callback<NoContent> callback);

        /**
         * Same path as postQualalixFremdbankenfaehigkeitAkzeptiert, with an empty string
         * body.
         */
        @POST("/qualalix/fremdbankenfaehigkeit/actions/akzeptieren")
        void postQualalixDateEmptyFremdbankenfaehigkeitAkzeptiert(
                @Body String acceptRequest,
                Callback<NoContent> callback);
    }
}

/*
 * Implements ZendetixService over Retrofit, mapping create, edit, read, list and delete calls onto
 * /konten/{iban}/dauerauftraege with the account's Iban value in the path. Each method wraps the
 * caller's ResultCallback2. Create and edit register both an INVALID_VALUE validation error and a
 * WRONG_TYPE error for 400 responses, read and delete register only WRONG_TYPE, and the list call
 * uses a plain ResultCallbackAdapter with no extra mappings. Requests run asynchronously through
 * Retrofit callbacks.
 */
package de.prirovik.ihb.bankingapp.zendetix;

import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.Dauerauftraege;
import de.prirovik.ihb.bankingapp.json.ZendetixDetails;
import de.prirovik.ihb.bankingapp.json.ZendetixInputCreate;
import de.prirovik.ihb.bankingapp.json.ZendetixInputUpdate;
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.model.Iban;
import de.prirovik.ihb.bankingapp.rest.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.rest.ErrorCallback;
import de.prirovik.ihb.bankingapp.rest.ResultCallback2;
import de.prirovik.ihb.bankingapp.rest.ResultCallbackAdapter;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

public class HttpZendetixService implements ZendetixService {
    /**
     * Retrofit proxy created once from the RestAdapter and shared by all five calls.
     */
    private final RestClient restClient;

    public HttpZendetixService(RestAdapter restAdapter) {
        this.restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void sendGarrania(Iban iban, ZendetixInputCreate input, ResultCallback2<FreigabeVerfahren> callback) {
        // The Iban is reduced to its string value for the path, so a null Iban throws a
        // NullPointerException here before any request is made.
        restClient.sendZendetix(iban.getValue(), input, new ErrorCallback(callback) {
            @Override
            public void registerErrors() {
                // A 400 is matched on its code: INVALID_VALUE becomes a validation error and
                // WRONG_TYPE a general error, both taken from the account error codes.
                addValidationError(400, "INVALID_VALUE", ErrorCodes.AccountErrors.INVALID_VALUE);
                addError(400, "WRONG_TYPE", ErrorCodes.AccountErrors.WRONG_TYPE);
            }
        });
    }

    @Override
    public void editGarrania(Iban iban, String zendetixId, ZendetixInputUpdate input, ResultCallback2<FreigabeVerfahren> callback) {
        // Edit sends a ZendetixInputUpdate rather than the create input but keeps the same error
        // mappings as sendGarrania.
        restClient.editZendetix(iban.getValue(), zendetixId, input, new ErrorCallback(callback) {
            @Override
            public void registerErrors() {
                addValidationError(400, "INVALID_VALUE", ErrorCodes.AccountErrors.INVALID_VALUE);
                addError(400, "WRONG_TYPE", ErrorCodes.AccountErrors.WRONG_TYPE);
            }
        });
    }

    @Override
    public void getGarrania(Iban iban, String zendetixId, ResultCallback2<ZendetixDetails> callback) {
        // Uses ErrorAwareCallback typed to ZendetixDetails; ErrorCallback appears in this document
        // only with FreigabeVerfahren results.
        restClient.getZendetix(iban.getValue(), zendetixId, new ErrorAwareCallback<ZendetixDetails>(callback) {
            @Override
            public void registerErrors() {
                addError(400, "WRONG_TYPE", ErrorCodes.AccountErrors.WRONG_TYPE);
            }
        });
    }

    @Override
    public void loadDauerauftraege2(Iban iban, ResultCallback2<Dauerauftraege> callback) {
        // The list call registers no codes, so every failure goes through the adapter's default
        // handling.
        restClient.loadDauerauftraege(iban.getValue(), new ResultCallbackAdapter<Dauerauftraege>(callback));
    }

    @Override
    public void deleteGarrania(Iban iban, String zendetixId, ResultCallback2<FreigabeVerfahren> callback) {
        // Delete returns a FreigabeVerfahren, as create and edit do, but registers only the
        // WRONG_TYPE mapping.
        restClient.deleteZendetix(iban.getValue(), zendetixId, new ErrorCallback(callback) {
            @Override
            public void registerErrors() {
                addError(400, "WRONG_TYPE", ErrorCodes.AccountErrors.WRONG_TYPE);
            }
        });
    }


    /**
     * Both path variables are substituted, so an iban value X with id 5 gives
     * /konten/X/dauerauftraege/5.
     */
    private interface RestClient {
        @POST("/konten/{iban}/dauerauftraege")
        void sendZendetix(@Path("iban") String iban, @Body ZendetixInputCreate input, Callback<FreigabeVerfahren> callback);

        @PUT("/konten/{iban}/dauerauftraege/{id}")
        void editZendetix(@Path("iban") String iban, @Path("id") String zendetixId, @Body ZendetixInputUpdate input, Callback<FreigabeVerfahren> callback);

        @GET("/konten/{iban}/dauerauftraege/{id}")
        void getZendetix(@Path("iban") String iban, @Path("id") String zendetixId, Callback<ZendetixDetails> callback);

        @GET("/konten/{iban}/dauerauftraege")
        void loadDauerauftraege(@Path("iban") String iban, Callback<Dauerauftraege> callback);

        @DELETE("/konten/{iban}/dauerauftraege/{id}")
        void deleteZendetix(@Path("iban") String iban, @Path("id") String zendetixId, Callback<FreigabeVerfahren> callback);
    }

}

/*
 * Implements EmpfaengerService over Retrofit. A private RestClient proxy is created from the
 * supplied RestAdapter, and each call is forwarded to one endpoint under /empfaenger. Every method
 * wraps the caller's ResultCallback2 in a Retrofit Callback. Add and update use ErrorCallback
 * subclasses that register a 400 INVALID_VALUE mapping, while the detail, list and delete calls
 * use a plain ResultCallbackAdapter. Each RestClient method returns void and takes a Callback, so
 * Retrofit runs it asynchronously and these methods return before any result arrives.
 */
package de.prirovik.ihb.bankingapp.empfaenger;

import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails;
import de.prirovik.ihb.bankingapp.json.EmpfaengerInput;
import de.prirovik.ihb.bankingapp.json.EmpfaengerList;
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.json.NoContent;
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

public class HttpEmpfaengerService implements EmpfaengerService {
    /**
     * Retrofit-generated proxy, created once in the constructor and shared by all calls; its paths
     * are resolved against the RestAdapter's endpoint.
     */
    private final RestClient restClient;

    public HttpEmpfaengerService(RestAdapter restAdapter) {
        this.restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void addEmpfaenger2(EmpfaengerInput input, ResultCallback2<FreigabeVerfahren> callback) {
        restClient.addEmpfaenger(input, new ErrorCallback(callback) {
            @Override
            public void registerErrors() {
                // A 400 response with code INVALID_VALUE is reported as the account validation
                // error; other failures go to ErrorCallback's own handling.
                addValidationError(400, "INVALID_VALUE", ErrorCodes.AccountErrors.INVALID_VALUE);
            }
        });
    }

    @Override
    public void updateEmpfaenger2(String empfaengerId, EmpfaengerInput input, ResultCallback2<FreigabeVerfahren> callback) {
        restClient.updateEmpfaenger(empfaengerId, input, new ErrorCallback(callback) {
            @Override
            public void registerErrors() {
                // Same mapping as on create, so add and update report invalid input the same way.
                addValidationError(400, "INVALID_VALUE", ErrorCodes.AccountErrors.INVALID_VALUE);
            }
        });
    }

    @Override
    public void loadEmpfaengerDetails2(String empfaengerId, ResultCallback2<EmpfaengerDetails> callback) {
        // No error codes are registered for reads, so every failure reaches the callback through
        // the adapter's default handling.
        restClient.loadEmpfaengerDetails(empfaengerId, new ResultCallbackAdapter<EmpfaengerDetails>(callback));
    }

    @Override
    public void deleteEmpfaenger2(String empfaengerId, ResultCallback2<NoContent> callback) {
        restClient.deleteEmpfaenger(empfaengerId, new ResultCallbackAdapter<NoContent>(callback));
    }

    @Override
    public void loadEmpfaenger2(ResultCallback2<EmpfaengerList> callback) {
        restClient.loadEmpfaenger(new ResultCallbackAdapter<EmpfaengerList>(callback));
    }


    /**
     * Each path variable named id is filled from the empfaengerId argument, so an id of 42 turns
     * /empfaenger/{id} into /empfaenger/42.
     */
    private interface RestClient {
        @POST("/empfaenger")
        void addEmpfaenger(@Body EmpfaengerInput input, Callback<FreigabeVerfahren> callback);

        @PUT("/empfaenger/{id}")
        void updateEmpfaenger(@Path("id") String empfaengerId, @Body EmpfaengerInput input, Callback<FreigabeVerfahren> callback);

        @GET("/empfaenger/{id}")
        void loadEmpfaengerDetails(@Path("id") String empfaengerId, Callback<EmpfaengerDetails> callback);

        @GET("/empfaenger")
        void loadEmpfaenger(Callback<EmpfaengerList> callback);

        @DELETE("/empfaenger/{id}")
        void deleteEmpfaenger(@Path("id") String empfaengerId, Callback<NoContent> callback);
    }

}

/*
 * Loads the Hinweise list through one asynchronous Retrofit GET. It adds the platform, the Android
 * release and the URL-encoded device model as query values to the app name the caller passes. The
 * proxy is created once from the injected RestAdapter, and the caller's ResultCallback2 is wrapped
 * in a ResultCallbackAdapter so Retrofit can call it.
 */
package de.prirovik.ihb.bankingapp.servicenotifications;

import android.os.Build;

import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.callback.ResultCallbackAdapter;
import de.prirovik.ihb.bankingapp.json.HinweiseList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Laedt ueber REST-Services Hinweise zu Status und Ausfaellen.
 *
 */
public class HttpAusfallService implements AusfallService {

    private final RestClient restClient;

    public HttpAusfallService(RestAdapter restAdapter) {
        restClient = restAdapter.create(RestClient.class);
    }

    /**
     * Encodes Build.MODEL as UTF-8 form data, so "Model X 1" becomes "Model+X+1". UTF-8 support is
     * required on every JVM, so the catch is not expected to run; if it did, the method would
     * return null.
     */
    private String getEncodedModel() {
        String encodedModel;
        try {
            encodedModel = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedModel = null;
        }

        return encodedModel;
    }

    @Override
    public void loadHinweise(String appName, ResultCallback2<HinweiseList> callback) {
        // Build.VERSION.RELEASE is the Android release string, such as "13".
        final String version = Build.VERSION.RELEASE;
        final String geraet = getEncodedModel();

        // appName is sent as the institut query parameter, and plattform is always the constant
        // "ANDROID".
        restClient.ladeHinweise(appName, "ANDROID", version, geraet, new ResultCallbackAdapter<HinweiseList>(callback));
    }

    private interface RestClient {

        @GET("/hinweise")
        void ladeHinweise(@Query("institut") String appName,
                          @Query("plattform") String plattform,
                          @Query("version") String version,
                          @Query("geraet") String geraet,
                          Callback<HinweiseList> callback);
    }
}

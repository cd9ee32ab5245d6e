/*
 * Builds the Retrofit adapter for the banking backend on an OkHttp client that carries a
 * caller-supplied cookie manager and three interceptors. Every request first passes a connectivity
 * check, then gets app identity headers. Its Set-Cookie values are then recorded in a shared
 * session-cookie field. When logging is enabled in preferences, it is finally mirrored as a JSON
 * report posted to the backend's logging endpoint. The base URL and the session-cookie field are
 * process-wide state, read each time an adapter or a log report is made.
 */
package app.network

import android.content.Context
import app.context.AppContextProvider
import app.device.ClientInformationFactory
import app.error.ConnectionException
import app.gson.createGson
import app.logging2.LoggingPreferences
import app.net.HttpClientProvider
import app.styleable.LogLevelConfig
import de.prirovik.ihb.mobile.app.R
import com.squareup.okhttp.Interceptor
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.RequestBody
import com.squareup.okhttp.Response
import com.squareup.okhttp.ResponseBody
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.util.ConnectionState
import org.json.JSONArray
import org.json.JSONObject
import retrofit.RestAdapter
import retrofit.android.MainThreadExecutor
import retrofit.client.Client
import retrofit.client.OkClient
import retrofit.client.Request as RetrofitRequest
import retrofit.client.Response as RetrofitResponse
import retrofit.converter.GsonConverter
import java.io.IOException
import java.net.CookieManager
import java.util.concurrent.Executors

object BankingRestClient {
    /**
     * Basis-URL des Backends. Ein Lauf setzt sie mit der System-Property "bankingapp.baseUrl", ein Test auch direkt;
     * sie gilt für jeden danach erzeugten RestAdapter.
     */
    var baseUrl: String = System.getProperty("bankingapp.baseUrl") ?: "https://mobilebanking.bank.example/banking-app-backend/services/rest/v1"

    /**
     * When logging preferences allow it, sends each exchange as one JSON POST to the logging path
     * below the current base URL: the request headers, the network response, the body text and the
     * stored session cookies.
     */
    private class LoggingInterceptor : Interceptor {
        companion object {}

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var response = chain.proceed(request)
            val appContext = AppContextProvider.appContext
            val isLoggingEnabled =
                LoggingPreferences(appContext).isLoggingEnabled()
            if (isLoggingEnabled) {
                val AppInfos = JSONObject().put("networkRequest", request.headers())
                val responseHeaders = JSONObject().put("networkResponse", response.networkResponse())

                val body = response.body()
                val bodyBuilder = JSONObject()
                // This runs inside CookieInterceptor's proceed, so the stored cookies are those of
                // earlier responses, not the Set-Cookie values of this one.
                val Sitzungs_Id = JSONObject().put("sessionID", getSessionCookies())
                if(body !=null){
                    val bodyString = response.body().string()
                    bodyBuilder.put("networkBody", bodyString)
                    // The body can only be read once, so the response gets a fresh copy of it
                    response = response.newBuilder().body(ResponseBody.create(body.contentType(), bodyString.toByteArray())).build()
                }
                // The report nests as loggingDaten.data, an array in the fixed order request
                // headers, network response, body, session ID.
                val loggingData = JSONArray(arrayOf(AppInfos, responseHeaders, bodyBuilder, Sitzungs_Id))

                val logs = JSONObject()
                logs.put("loggingDaten", JSONObject().put("data", loggingData))

                val BodyBuilder = RequestBody.create(
                    MediaType.parse("application/json"), logs.toString().toByteArray()
                )

                // Built from the current request, so the report keeps the headers
                // HeaderInterceptor already added. Being last in the chain, its proceed goes to
                // the network without passing CookieInterceptor again, and its response is
                // discarded.
                val moonRequest = chain.request()
                    .newBuilder()
                    .method("POST", BodyBuilder)
                    .url("$baseUrl/logging")
                    .build()
                try {
                    chain.proceed(moonRequest)
                } catch (e: IOException) {
                    // Logging is best effort; the original response is returned regardless
                }
            }
            return response

        }

    }

    /**
     * Replaces any User-Agent with the app name, a version and the system's default agent, and
     * adds version and app id headers to every request.
     */
    private class HeaderInterceptor : Interceptor {
        companion object {}

        override fun intercept(chain: Interceptor.Chain): Response {
            val defaultUserAgent = System.getProperty("http.agent")
            val appStore = App.CONTEXT
            val request = chain.request()
                .newBuilder()
                .removeHeader("User-Agent")
                .addHeader(
                    "User-Agent",
                    "${appStore.getString(R.string.app_name)}/3.11.0.29 $defaultUserAgent"
                )
                .addHeader(
                    "X-app-version",
                    "3.11.0.29 (ExampleBankApp Android)"
                )
                .addHeader(
                    "X-app-id",
                    ClientInformationFactory.buildClientInformation().appId
                )
                .build()
            return chain.proceed(request)
        }

    }


    /**
     * Interceptors run in the order added: header first, then cookie, then logging, which sits
     * closest to the network.
     */
    private fun createHttpClient(cookieManager: CookieManager): OkHttpClient {
        return HttpClientProvider.createClient().apply {
            setCookieHandler(cookieManager)
            interceptors().add(HeaderInterceptor())
            interceptors().add(CookieInterceptor())
            interceptors().add(LoggingInterceptor())
        }
    }



    /**
     * When a response carries Set-Cookie headers, stores the text of their list, brackets and
     * commas included, e.g. "[a=1, b=2]", as the session cookies. Responses without them leave the
     * last value in place.
     */
    private class CookieInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            val headers = response.headers().values("Set-Cookie")

            if(headers.isNotEmpty()){
                setSessionCookies(
                    response.headers().values("Set-Cookie").toString()
                )
            }


            return response
        }
    }

    /**
     * Shared by every client built here. CookieInterceptor and the setter write it; the logging
     * report and callers of the getter read it.
     */
    private var sessionCookies : String? = null

    /**
     * Fails fast with ConnectionException when ConnectionState reports no connection, so no
     * request reaches OkHttp while offline.
     */
    private class ConnectionCheckingClient(
        private val wrappedClient: Client,
        private val context: Context
    ) : Client {
        override fun execute(request: RetrofitRequest): RetrofitResponse {
            if (!ConnectionState.connected) {
                throw ConnectionException()
            }
            return this.wrappedClient.execute(request)
        }
    }

    private fun createConnectionClient(
        context: Context,
        cookieManager: CookieManager
    ): Client {
        return ConnectionCheckingClient(
            OkClient(
                createHttpClient(cookieManager)
            ), context
        )
    }


    /**
     * baseUrl is read when this runs, so later changes affect only adapters built afterwards. HTTP
     * calls run on a cached thread pool and callbacks on the main thread. Bodies are converted
     * with the shared Gson setup.
     */
    fun createRestAdapter(
        context: Context,
        cookieManager: CookieManager
    ): RestAdapter {
        return RestAdapter.Builder()
            .setEndpoint(baseUrl)
            .setClient(createConnectionClient(context, cookieManager))
            .setLogLevel(LogLevelConfig.logLevel)
            .setExecutors(Executors.newCachedThreadPool(), MainThreadExecutor())
            .setConverter(GsonConverter(createGson()))
            .build()
    }

    fun getSessionCookies(): String? {
        return sessionCookies
    }
    /**
     * Overwrites the stored value; passing null clears it.
     */
    fun setSessionCookies(cook: String?) {
        this.sessionCookies = cook
    }


}

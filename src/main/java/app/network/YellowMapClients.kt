/*
 * Creates Retrofit adapters for three endpoints of the map service: a JavaScript API, an
 * autocomplete service and a REST API. Each adapter gets its own OkHttp-backed client without the
 * banking interceptors or connection check. Requests run on a cached thread pool and callbacks on
 * the main thread. A non-null baseUrl replaces the host for all three at once, so a run or test
 * can point them at one server.
 */
package app.network

import app.gson.createGson
import app.net.HttpClientProvider
import app.styleable.LogLevelConfig
import retrofit.RestAdapter
import retrofit.android.MainThreadExecutor
import retrofit.client.Client
import retrofit.client.OkClient
import retrofit.converter.GsonConverter
import java.util.concurrent.Executors

object YellowMapClients {
    /**
     * Host der drei YellowMap-Dienste (JS-API, Autocomplete, REST-API); null sind die echten Hosts. Ein Lauf setzt
     * ihn mit der System-Property "bankingapp.yellowMapUrl", ein Test auch direkt; er gilt für jeden danach erzeugten RestAdapter.
     */
    var baseUrl: String? = System.getProperty("bankingapp.yellowMapUrl")

    /**
     * Responses here are trimmed to their outermost braces, so this adapter alone uses
     * YellowMapJsonConverter. The path "/api_js/v2" is kept when baseUrl replaces the host.
     */
    fun createJsApiAdapter(): RestAdapter {
        return RestAdapter.Builder()
            .setEndpoint((baseUrl ?: "https://www.yellowmap.de") + "/api_js/v2")
            .setClient(createClient())
            .setLogLevel(LogLevelConfig.logLevel)
            .setExecutors(Executors.newCachedThreadPool(), MainThreadExecutor())
            .setConverter(YellowMapJsonConverter(createGson()))
            .build()
    }

    /**
     * Unlike the other two adapters, no path is appended, so with baseUrl set the autocomplete
     * calls go to the bare host.
     */
    fun createAutocompleteAdapter(): RestAdapter {
        return RestAdapter.Builder()
            .setEndpoint(baseUrl ?: "http://autocomplete.yellowmap.de")
            .setClient(createClient())
            .setLogLevel(LogLevelConfig.logLevel)
            .setExecutors(Executors.newCachedThreadPool(), MainThreadExecutor())
            .setConverter(GsonConverter(createGson()))
            .build()
    }

    /**
     * Follows the same host rule as createJsApiAdapter, with the path "/api_rst/v2" and a plain
     * Gson converter.
     */
    fun createRestApiAdapter(): RestAdapter {
        return RestAdapter.Builder()
            .setEndpoint((baseUrl ?: "https://www.yellowmap.de") + "/api_rst/v2")
            .setClient(createClient())
            .setLogLevel(LogLevelConfig.logLevel)
            .setExecutors(Executors.newCachedThreadPool(), MainThreadExecutor())
            .setConverter(GsonConverter(createGson()))
            .build()
    }

    private fun createClient(): Client =
        OkClient(
            HttpClientProvider.createClient()
        )
}

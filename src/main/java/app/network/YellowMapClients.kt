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
    fun createJsApiAdapter(): RestAdapter {
        return RestAdapter.Builder()
            .setEndpoint("https://www.yellowmap.de/api_js/v2")
            .setClient(createClient())
            .setLogLevel(LogLevelConfig.logLevel)
            .setExecutors(Executors.newCachedThreadPool(), MainThreadExecutor())
            .setConverter(YellowMapJsonConverter(createGson()))
            .build()
    }

    fun createAutocompleteAdapter(): RestAdapter {
        return RestAdapter.Builder()
            .setEndpoint("http://autocomplete.yellowmap.de")
            .setClient(createClient())
            .setLogLevel(LogLevelConfig.logLevel)
            .setExecutors(Executors.newCachedThreadPool(), MainThreadExecutor())
            .setConverter(GsonConverter(createGson()))
            .build()
    }

    fun createRestApiAdapter(): RestAdapter {
        return RestAdapter.Builder()
            .setEndpoint("https://www.yellowmap.de/api_rst/v2")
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

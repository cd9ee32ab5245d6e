package app.net

import com.squareup.okhttp.OkHttpClient

/**
 * Default OkHttp client without any customizations.
 */
class DefaultOkHttpClient : OkHttpClient()

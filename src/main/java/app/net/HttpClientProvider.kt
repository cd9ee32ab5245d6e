package app.net

import com.squareup.okhttp.OkHttpClient

/**
 * Creates new http client instances.
 */
object HttpClientProvider {
	/**
	 * Every call returns a new client; callers share no instance.
	 */
	fun createClient(): OkHttpClient = DefaultOkHttpClient()
}

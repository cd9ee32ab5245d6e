/*
 * Refreshes the server session with a POST to the refresh action that sends an empty string body.
 * The result reaches the caller through createCallbackRequest, with no extra error mapping added.
 */
package de.prirovik.ihb.bankingapp.feature.session

import app.callbacks.ResultCallback2
import app.di.createCallbackRequest
import de.prirovik.ihb.bankingapp.json.SessionRefresh
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.POST

class HttpSessionRefreshService(restAdapter: RestAdapter) : SessionRefresher {
  private val restClient = restAdapter.create(RestClient::class.java)

  override fun refreshSession(callback: ResultCallback2<SessionRefresh>) {
    restClient.refresh(empty = "", callback = createCallbackRequest(callback))
  }

  private interface RestClient {
    @POST("/sessions/actions/refresh")
    fun refresh(@Body empty: String, callback: Callback<SessionRefresh>)
  }
}

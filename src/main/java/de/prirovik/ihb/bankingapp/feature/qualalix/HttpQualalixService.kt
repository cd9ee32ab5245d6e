/*
 * Implements QualalixService over a Retrofit RestAdapter. The private RestClient interface is
 * turned into a proxy once, at construction. Each public method forwards to one RestClient
 * endpoint, passing a request that createRequest builds around the caller's ResultCallback2 and
 * that carries that call's own mapping from HTTP status and server error code to an app error
 * code. Loading sends the institute id as the institut query parameter of a GET. Accepting posts
 * to one shared action path and picks the body by the protocol's date.
 */
package de.prirovik.ihb.bankingapp.feature.qualalix

import app.callbacks.ResultCallback2
import app.di.createRequest
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.Qualalix
import de.prirovik.ihb.bankingapp.json.QualalixProtokoll
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Query

class HttpQualalixService(restAdapter: RestAdapter) : QualalixService {
  private val restClient = restAdapter.create(RestClient::class.java)

  override fun loadQualalix(institutId: String, callback: ResultCallback2<Qualalix>) {
    // A 404 with QUALALIX_NOT_FOUND is mapped to the not-found special conditions error.
    restClient.loadQualalixSpardaBargeld(
        institut = institutId,
        callback = createRequest(callback) {
          addPrimaryError(404, "QUALALIX_NOT_FOUND", ErrorCodes.SpecialConditionsErrors.qualalixNotFound)
        }
    )
  }

  override fun acceptQualalix(protokoll: QualalixProtokoll, callback: ResultCallback2<NoContent>) {
    val date = protokoll.date
    // A blank date is posted as an empty body instead of the protocol
    return if (date.isBlank()) {
      restClient.postQualalixDateEmptyPeldatixAkzeptiert("", createRequest(callback) {
        // Both branches register the same 400 INVALID_VALUE mapping, so the choice of body does
        // not change error handling.
        addPrimaryError(400, "INVALID_VALUE", ErrorCodes.invalidValue)
      })
    } else {
      restClient.postQualalixPeldatixAkzeptiert(protokoll, createRequest(callback) {
        addPrimaryError(400, "INVALID_VALUE", ErrorCodes.invalidValue)
      })
    }
  }

  private interface RestClient {
    @GET("/qualalix/peldatix")
    fun loadQualalixSpardaBargeld(@Query("institut") institut: String, callback: Callback<Qualalix>)

    @POST("/qualalix/peldatix/actions/akzeptieren")
    fun postQualalixPeldatixAkzeptiert(@Body date: QualalixProtokoll, callback: Callback<NoContent>)

    /**
     * This has the same path as the method above, and only the declared body type differs: a
     * String here instead of a QualalixProtokoll.
     */
    @POST("/qualalix/peldatix/actions/akzeptieren")
    fun postQualalixDateEmptyPeldatixAkzeptiert(@Body empty: String, callback: Callback<NoContent>)
  }
}

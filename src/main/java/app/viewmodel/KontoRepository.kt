/*
 * Keeps one user's converted accounts and serves them to callbacks. load answers from the cache,
 * while loadCached and refresh always start a request. Only one request runs at a time, and
 * callers that ask meanwhile are queued in waiting. When the request ends, the success or error
 * path sends the outcome to all subscribers plus the queued callers, then empties the queue.
 * reprocess reruns the conversion on the kept Konten without a network call.
 */
package app.viewmodel

import account.summary.forUser
import app.callbacks.ResultCallback2
import app.di.FeatureServices
import app.errors2.AppError
import app.konto.display.AccountChange
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.json.Konten

/**
 * Account cache of one user: loads the accounts through the KontoService, turns them into an
 * AccountChange with the names, order and visibility stored for the user, keeps it and passes
 * every outcome to the subscribed callbacks.
 */
class KontoRepository(user: User) {

    /**
     * A function from forUser that turns Konten and a list into an AccountChange. Every call here
     * passes an empty list.
     */
    private val fetcher = forUser(user)

    /**
     * Each callback is added once, because subscribe skips one that is already present.
     */
    private val subscribers = mutableListOf<ResultCallback2<in AccountChange>>()

    /**
     * Callbacks that asked for the running request without being subscribed.
     */
    private val waiting = mutableListOf<ResultCallback2<in AccountChange>>()

    /**
     * The last raw response, kept so reprocess can rebuild accountChange without loading again.
     */
    private var konten: Konten? = null

    /**
     * True from the start of a request until success or error. While it is true, request only
     * queues the caller.
     */
    private var loading = false

    var accountChange: AccountChange? = null
        private set

    /**
     * The callback gets every later result, error and request start.
     */
    fun subscribe(callback: ResultCallback2<in AccountChange>) {
        // Subscribing does not deliver the current cache; call load for that.
        if (callback !in subscribers) subscribers.add(callback)
    }

    /**
     * Passes the cached accounts to the callback, or loads them when none are cached yet.
     */
    fun load(callback: ResultCallback2<in AccountChange>) {
        val cached = accountChange
        // A cache hit answers synchronously and reaches only this callback, not the subscribers.
        if (cached != null) callback.onSuccess(cached) else request(callback)
    }

    /**
     * Loads the accounts again and caches them; the callback gets the result as well.
     */
    fun loadCached(callback: ResultCallback2<in AccountChange>) {
        request(callback)
    }

    /**
     * Loads the accounts again for the subscribers.
     */
    fun refresh() {
        request(null)
    }

    /**
     * Builds the AccountChange from the last loaded accounts again, so changed names, order and
     * visibility reach the subscribers without a new request.
     */
    fun reprocess() {
        konten?.let { publish(fetcher(it, emptyList())) }
    }

    /**
     * Merges subscribers with the waiting callers, each once, and then empties waiting, so a
     * queued one-off callback gets one outcome. Example: subscribers [A] and waiting [A, B] give
     * [A, B].
     */
    private fun receivers(): List<ResultCallback2<in AccountChange>> {
        val receivers = subscribers + waiting.filter { it !in subscribers }
        waiting.clear()
        return receivers
    }

    private fun publish(change: AccountChange) {
        accountChange = change
        receivers().forEach { it.onSuccess(change) }
    }

    private fun request(callback: ResultCallback2<in AccountChange>?) {
        // A subscribed callback is not queued, since it already gets the outcome, and a caller
        // already waiting is not queued twice.
        if (callback != null && callback !in subscribers && callback !in waiting) waiting.add(callback)
        // A running request serves every caller that asks while it runs.
        if (loading) return
        loading = true
        FeatureServices.kontoFacade().loadKonten(object : ResultCallback2<Konten> {
            // waiting is not emptied here, so those callers also get the next outcome.
            override fun onCancelled() {
                (subscribers + waiting).forEach { it.onCancelled() }
            }

            override fun onSuccess(result: Konten) {
                // Cleared before publishing, so a callback that calls refresh from onSuccess
                // starts a new request.
                loading = false
                konten = result
                publish(fetcher(result, emptyList()))
            }

            override fun onError(appError: AppError) {
                loading = false
                // accountChange and konten keep their earlier values on error.
                receivers().forEach { it.onError(appError) }
            }
        })
    }
}

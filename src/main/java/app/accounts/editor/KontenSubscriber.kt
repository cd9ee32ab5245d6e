package app.accounts.editor

import account.summary.copyOf
import app.callbacks.DelegatingCallback
import app.callbacks.ResultCallback2
import app.konto.display.AccountChange
import app.viewmodel.KontoRepository

internal class KontenSubscriber(private val model: AccountEvents, private val kontenCache: KontoRepository) {
    private val callback: ResultCallback2<AccountChange>

    init {
        callback = object : DelegatingCallback<AccountChange>(model.accountEvents) {
            override fun onSuccess(result: AccountChange) {
                // Each result is passed on as a copy.
                super.onSuccess(result.copyOf())
            }
        }
        // The subscription starts at construction, so events can arrive before load() is ever
        // called.
        kontenCache.subscribe(callback)
    }

    private fun loadKonten() {
        kontenCache.load(callback)
    }

    fun load() {
        loadKonten()
    }

    fun reload() {
        kontenCache.reprocess()
    }
}

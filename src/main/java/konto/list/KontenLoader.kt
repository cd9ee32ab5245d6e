/*
 * Connects a KontoRepository to a KontenStore: one KontenMapper converts each AccountChange into
 * an AppAccountsView and puts it in the store's konten holder. The mapper gets repository updates
 * through subscribe, load and loadCached; refresh passes no callback.
 */
package konto.list

import account.summary.toAccountSummary
import app.callbacks.ResultCallback2
import app.callbacks.TransformingCallback
import app.konto.display.AccountChange
import app.konto.display.AppAccountsView
import app.viewmodel.KontoRepository
import app.result.ResultHolder

class KontenLoader(
    private val model: KontenStore,
    private val kontenCache: KontoRepository
) {

    class KontenMapper(holder: ResultHolder<AppAccountsView>) :
        TransformingCallback<AccountChange, AppAccountsView>(holder) {

        override fun convert(result: AccountChange): AppAccountsView {
            return result.toAccountSummary()
        }
    }

    private val observer = KontenMapper(model.konten)

    fun loadIfNeeded() {
        // Loads only while the holder has no result yet, so a second call after data arrived does
        // nothing.
        if (!model.konten.hasResult()) {
            kontenCache.load(observer)
        }
    }

    fun reload() {
        kontenCache.loadCached(observer)
    }

    fun refresh() {
        kontenCache.refresh()
    }

    /**
     * Runs after the observer property above is initialized, because Kotlin runs initializers and
     * init blocks in declaration order.
     */
    init {
        kontenCache.subscribe(observer)
    }


}

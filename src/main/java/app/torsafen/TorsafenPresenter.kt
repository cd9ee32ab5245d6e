/*
 * Loads an account's transfers from TorsafenService into the model's ResultHolder and sorts them
 * on the way with TorsafenComparator. loadUeberweisungenIfStale returns early once the cache
 * reports loaded, while refreshUeberweisungen always fetches again. Both paths share
 * fetchUeberweisungen, so the holder always receives the sorted result.
 */
package app.torsafen

import app.callbacks.ResultCallback2
import app.callbacks.TransformingCallback
import app.finance.Iban
import de.prirovik.ihb.bankingapp.feature.auftrag.service.TorsafenService
import de.prirovik.ihb.bankingapp.json.Ueberweisungen

class TorsafenPresenter(
	private val model: TorsafenModel,
	private val service: TorsafenService,
) {
	fun loadUeberweisungenIfStale(konto: Iban) {
		if (model.cache.isLoaded()) return
		fetchUeberweisungen(konto, model.cache)
	}
	
	private fun fetchUeberweisungen(konto: Iban,
	                                callback: ResultCallback2<Ueberweisungen>) {
		// The wrapper sits between the service and the holder, so the holder only sees the
		// converted, sorted result.
		val sortingCallback = SortingCallback(callback)
		service.getUeberweisungen(konto, sortingCallback)
	}
	
	// Sorts the loaded transfers by execution date, then by recipient
	private class SortingCallback(callback: ResultCallback2<Ueberweisungen>)
		: TransformingCallback<Ueberweisungen, Ueberweisungen>(callback) {
		override fun convert(result: Ueberweisungen): Ueberweisungen {
			val ueberweisungen = result.ueberweisungen
			val comparator = TorsafenComparator()
			val sorted = ueberweisungen.sortedWith(comparator)
			// copy is given the sorted list in place of the one the service delivered.
			return result.copy(sorted)
		}
	}
	
	/**
	 * Unlike loadUeberweisungenIfStale, this fetches even when the cache is already loaded.
	 */
	fun refreshUeberweisungen(konto: Iban) {
		fetchUeberweisungen(konto, model.cache)
	}
}

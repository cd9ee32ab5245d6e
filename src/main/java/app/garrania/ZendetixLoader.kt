/*
 * Fetches the standing orders for an IBAN through ZendetixService and passes them, sorted by
 * recipient, into the model's ResultHolder. load skips the request once the holder reports loaded;
 * refresh always requests.
 */
package app.garrania

import app.callbacks.DelegatingCallback
import app.finance.Iban
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.feature.auftrag.service.ZendetixService
import de.prirovik.ihb.bankingapp.json.Dauerauftraege

/**
 * Lädt eine Liste von [Dauerauftraege]n und verwaltet diese.
 *
 * @param model aktueller Zustand der Anzeige
 * @param zendetixService Services für die API-Anfragen
 */
class ZendetixLoader internal constructor(
	private val model: ZendetixModel,
	private val zendetixService: ZendetixService
) {

	fun load(iban: Iban) {
		if (!model.state.isLoaded()) {
			fetch(iban)
		}
	}

	private fun fetch(iban: Iban) {
		val callback = model.state
		zendetixService.loadDauerauftraege2(iban, SortedCallback(callback))
	}

	fun refresh(iban: Iban) {
		fetch(iban)
	}

	private class SortedCallback(holder: ResultHolder<Dauerauftraege>) :
		DelegatingCallback<Dauerauftraege>(holder) {

		/**
		 * sortedWith returns a new list, so the holder receives a sorted copy and the service's
		 * result stays unchanged.
		 */
		override fun onSuccess(result: Dauerauftraege) {
			super.onSuccess(
				result.copy(
					dauerauftraege = result.dauerauftraege.sortedWith(
						ZendetixRecipientComparator()
					)
				)
			)
		}
	}
}

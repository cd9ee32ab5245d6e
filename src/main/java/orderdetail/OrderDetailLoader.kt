/*
 * Routes both entry points to the subclass's load with the model's result holder; reload always
 * requests, while loadIfIdle does not once a result exists.
 */
package orderdetail

import app.finance.Iban
import app.result.ResultHolder

abstract class OrderDetailLoader<T>(
		private val model: OrderDetailModel<T>,
) {
	// Loads only while no result is present yet.
	fun loadIfIdle(iban: Iban?, auftragId: String) {
		if (!model.observable.hasResult()) {
			load(iban, auftragId, model.observable)
		}
	}

	protected abstract fun load(iban: Iban?, auftragId: String, observableServiceCallback: ResultHolder<T>)

	fun reload(iban: Iban?, auftragId: String) {
		load(iban, auftragId, model.observable)
	}
}

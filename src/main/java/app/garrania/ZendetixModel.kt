/*
 * Keeps one ResultHolder; state always returns that same instance.
 */
package app.garrania

import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.Dauerauftraege

class ZendetixModel {

	private val cache = ResultHolder<Dauerauftraege>()

	val state
		get() = cache
}

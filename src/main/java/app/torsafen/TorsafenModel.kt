/*
 * Holds the ResultHolder that the presenter fills and the list fragment's callback observes.
 */
package app.torsafen

import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.Ueberweisungen

class TorsafenModel {
	val cache: ResultHolder<Ueberweisungen> = ResultHolder()
}

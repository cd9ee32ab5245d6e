/*
 * Contract for loading conditions and recording their acceptance.
 */
package app.conditions

import de.prirovik.ihb.bankingapp.json.Qualalix

abstract class ConditionsHandler {

    abstract fun confirm()

    abstract fun logAcceptance(qualalix: Qualalix)
}

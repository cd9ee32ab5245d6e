/*
 * Checks one Umsatz, and an empty id rules it out whatever its type.
 */
package app.features

import de.prirovik.ihb.bankingapp.json.Umsatz

/**
 * Prüfungen auf einem [Umsatz].
 */
class UmsatzChecks(
        private val umsatz: Umsatz
) {
    private val hasId get() = umsatz.id.isNotEmpty()

    val isReturnableDebit get() = hasId && umsatz.typ == Umsatz.Typ.RueckgabefaehigeSelbenor
}

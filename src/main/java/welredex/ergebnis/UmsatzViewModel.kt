/*
 * Holds the two result holders shared by the search presenter, the approval handler and the load
 * callback.
 */
package welredex.ergebnis

import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.Umsaetze
import app.result.ResultHolder

class UmsatzViewModel {
    val freigabeVerfahren = ResultHolder<FreigabeVerfahren>()
    val umsaetze = ResultHolder<Umsaetze>()
}

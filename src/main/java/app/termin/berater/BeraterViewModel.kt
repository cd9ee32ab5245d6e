/*
 * Holds the shared state of the advisor step: the loaded advisor list, the chosen advisor, and a
 * flag. The chosen advisor is null for the any-advisor choice, and the flag is true for that
 * choice and false for a specific advisor.
 */
package app.termin.berater

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import app.result.ResultHolder

class BeraterViewModel {
    val beraters: ResultHolder<List<BeraterKompakt>> = ResultHolder<List<BeraterKompakt>>()
    val selectedBerater: ObservableField<BeraterKompakt> = ObservableField<BeraterKompakt>()
    val singleBeraterFlag: ObservableBoolean = ObservableBoolean()
}

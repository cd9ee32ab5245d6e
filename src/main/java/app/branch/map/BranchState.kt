/*
 * Holds the loaded branch list result and the currently selected Filiale.
 */
package app.branch.map

import androidx.databinding.ObservableField
import de.prirovik.ihb.bankingapp.json.Filiale
import app.result.ResultHolder

class BranchState {

    val branches = ResultHolder<List<Filiale>>()
    val selectedBranch = ObservableField<Filiale>()
}

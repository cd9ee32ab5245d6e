/*
 * Loads the branches for a Beratungsthema through TerminService and passes the outcome to the
 * branches callback held by BranchState. The inner callback sorts the list with FilialComparator
 * and turns an empty list into an error. The receiver's onSuccess therefore only ever gets a
 * non-empty sorted list, while errors and cancellation pass through unchanged.
 */
package app.branch.map

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.TerminvereinbarungErrors
import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.bankingapp.json.Filialen
import de.prirovik.ihb.bankingapp.json.comparator.FilialComparator

class BranchPresenter(
    private val model: BranchState,
    private val service: TerminService
) {

    fun loadBranches(thema: Beratungsthema) {
        service.loadFilialen(thema, BranchLoadCallback(model.branches))
    }

    private class BranchLoadCallback(
        private val callback: ResultCallback2<List<Filiale>>
    ) : ResultCallback2<Filialen> {

        override fun onSuccess(result: Filialen) {
            val filialen = result.filialen.sortedWith(FilialComparator())
            if (filialen.isEmpty()) {
                // No branches counts as a failure: the caller gets
                // TerminvereinbarungErrors.emptyList instead of an empty success.
                callback.onError(TerminvereinbarungErrors.emptyList)
            } else {
                callback.onSuccess(filialen)
            }
        }

        override fun onError(appError: AppError) {
            callback.onError(appError)
        }

        override fun onCancelled() {
            callback.onCancelled()
        }
    }
}

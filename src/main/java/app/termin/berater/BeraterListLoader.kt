/*
 * Starts an advisor load for a topic and branch and delivers the result, sorted, into the view
 * model's beraters holder.
 */
package app.termin.berater

import app.callbacks.ResultCallback2
import app.callbacks.TransformingCallback
import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import de.prirovik.ihb.bankingapp.json.BeraterKompaktList
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.bankingapp.json.comparator.BeraterComparator

class BeraterListLoader(private val model: BeraterViewModel, private val service: TerminService) {

    fun loadBeraterList(beratungsthema: Beratungsthema, filiale: Filiale) {
        // The model's ResultHolder acts as the final callback, so observers of model.beraters see
        // the outcome of the load.
        service.loadBerater(beratungsthema, filiale, SortedBeraterCallback(model.beraters))
    }

    private class SortedBeraterCallback(callback: ResultCallback2<List<BeraterKompakt>>) : TransformingCallback<BeraterKompaktList, List<BeraterKompakt>>(callback) {

        override fun convert(result: BeraterKompaktList): List<BeraterKompakt> {
            // sortedWith returns a new list ordered by BeraterComparator and leaves the response's
            // own list unchanged.
            return result.berater.sortedWith(BeraterComparator())
        }

    }

}

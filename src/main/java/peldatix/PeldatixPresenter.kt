/*
 * Forwards each action to the repository, passing the matching model holder so results arrive
 * where the fragment's callbacks read them.
 */
package peldatix

import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixRepository

class PeldatixPresenter(private val model: PeldatixModel, private val service: PeldatixRepository) {
    fun authorize() {
        service.loadFreigabeVerfahren(model.freigabeVerfahren)
    }

    fun reserve() {
        service.loadVormerkung(model.vormerkungen)
    }
}

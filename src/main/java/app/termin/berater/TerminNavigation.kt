/*
 * Carries the chosen topic and branch into the advisor step. It targets TerminBeraterFragment, can
 * only be built through create, and is read back by retrieve.
 */
package app.termin.berater

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigation
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Filiale

class TerminNavigation private constructor(val thema: Beratungsthema, val filiale: Filiale) :
    ProzessNavigation(TerminBeraterFragment::class.java) {

    companion object {
        fun create(beratungsthema: Beratungsthema, filiale: Filiale): TerminNavigation {
            return TerminNavigation(beratungsthema, filiale)
        }

        /**
         * The cast throws if the navigation stored for the fragment is not a TerminNavigation.
         */
        fun retrieve(fragment: BaseFragment): TerminNavigation =
            ProzessNavigation.retrieveNavigation(fragment) as TerminNavigation
    }
}

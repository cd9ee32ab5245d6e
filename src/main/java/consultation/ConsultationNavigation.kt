/*
 * Carries the appointment choices made earlier in the flow to ConsultationFragment, the class its
 * superclass is given to open. Instances come only from create, since the constructor is private.
 */
package consultation

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigation
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.bankingapp.json.FreierTermin
import app.advisory.AppointmentNavigation

class ConsultationNavigation private constructor(
    beratungsthema: Beratungsthema,
    freierTermin: FreierTermin,
    filiale: Filiale,
    berater: BeraterKompakt?
) :
    AppointmentNavigation(ConsultationFragment::class.java, beratungsthema, freierTermin, filiale, berater) {

    companion object Factory {
        /**
         * Takes freierTermin before filiale, in the constructor's order; only berater may be null.
         */
        fun create(beratungsthema: Beratungsthema,
        freierTermin: FreierTermin,
        filiale: Filiale,
        berater: BeraterKompakt?) = ConsultationNavigation(beratungsthema,
            freierTermin,
            filiale,
            berater)

        /**
         * Uses a Kotlin as cast, so it throws unless the fragment was opened with a
         * ConsultationNavigation.
         */
        fun forFragment(fragment: BaseFragment) =
            ProzessNavigation.retrieveNavigation(fragment) as ConsultationNavigation
    }
}

/*
 * Carries the appointment context (topic, free slot, branch and optional advisor) into the
 * mortgage form step. create builds a step bound to MortgageFragment. retrieveFor fetches the
 * instance stored for a fragment so the form can build the next process step from it.
 */
package app.mortgage

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigation
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.bankingapp.json.FreierTermin
import app.advisory.AppointmentNavigation

/**
 * The constructor is private, so the companion's create is the only way to build one.
 */
class MortgageNavigation private constructor(beratungsthema: Beratungsthema, freierTermin: FreierTermin, filiale: Filiale, berater: BeraterKompakt?) :
    AppointmentNavigation(
        MortgageFragment::class.java, beratungsthema, freierTermin, filiale, berater
    ) {

    companion object {
        fun create(
            beratungsthema: Beratungsthema, freierTermin: FreierTermin, filiale: Filiale, berater: BeraterKompakt?
        ): MortgageNavigation {
            return MortgageNavigation(beratungsthema, freierTermin, filiale, berater)
        }

        fun retrieveFor(fragment: BaseFragment): MortgageNavigation {
            return ProzessNavigation.retrieveNavigation(fragment) as MortgageNavigation
        }
    }
}

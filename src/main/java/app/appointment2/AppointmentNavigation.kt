/*
 * Carries the consultation topic, branch and optional advisor into the appointment-selection step,
 * and names AppointmentFragment as that step's target.
 */
package app.appointment2

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigation
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Filiale

class AppointmentNavigation private constructor(val beratungsthema: Beratungsthema, val filiale: Filiale, val berater: BeraterKompakt?) : ProzessNavigation(AppointmentFragment::class.java) {
    companion object {
        fun create(beratungsthema: Beratungsthema, filiale: Filiale, berater: BeraterKompakt?): AppointmentNavigation {
            return AppointmentNavigation(beratungsthema, filiale, berater)
        }

        fun fromFragment(fragment: BaseFragment): AppointmentNavigation {
            // The cast throws if the fragment was opened with a navigation of another type.
            return retrieveNavigation(fragment) as AppointmentNavigation
        }
    }
}

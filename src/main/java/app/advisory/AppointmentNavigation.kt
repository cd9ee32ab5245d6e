/*
 * Carries one appointment booking step between screens: a consultation topic, a free slot and a
 * branch, plus an adviser that may be null, handed to the process navigation base with the
 * fragment class to open.
 */
package app.advisory

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigation
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.bankingapp.json.FreierTermin

abstract class AppointmentNavigation protected constructor(
        cls: Class<out BaseFragment>,
        val beratungsthema: Beratungsthema,
        val freierTermin: FreierTermin,
        val filiale: Filiale,
        val berater: BeraterKompakt?) : ProzessNavigation(cls)

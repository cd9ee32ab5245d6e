/*
 * Carries everything the confirmation step needs: topic, branch, free slot and the optional
 * advisor, message, phone, email and financing extras. Passing TerminBestaetigungFragment's class
 * to ProzessNavigation ties this navigation to that fragment. Because the constructor is private,
 * create is the only way to build one, and retrieve is how the fragment reads it back.
 */
package termin

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigation
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.bankingapp.json.FreierTermin
import de.prirovik.ihb.bankingapp.json.TerminBaufinanzierungsZusatzdaten

/**
 * The private constructor makes callers go through TerminNavigationFactory.create.
 */
class TerminNavigation private constructor(thema: Beratungsthema,
                                           filiale: Filiale,
                                           termin: FreierTermin,
                                           berater: BeraterKompakt?,
                                           nachricht: String?,
                                           telefonnummer: String?,
                                           email: String?,
                                           baufinanzierungsZusatzdaten: TerminBaufinanzierungsZusatzdaten?) : ProzessNavigation(TerminBestaetigungFragment::class.java) {

    val thema: Beratungsthema = thema
    val filiale: Filiale = filiale
    val termin: FreierTermin = termin
    /**
     * A null advisor makes the confirmation screen hide the advisor row.
     */
    val berater: BeraterKompakt? = berater
    val nachricht: String? = nachricht
    val telefonnummer: String? = telefonnummer
    val email: String? = email
    /**
     * Stored under a shorter name than the constructor parameter, and read as zusatzdaten when the
     * booking is submitted.
     */
    val zusatzdaten: TerminBaufinanzierungsZusatzdaten? =
        baufinanzierungsZusatzdaten


    /**
     * Naming the companion does not change call sites: TerminNavigation.create and
     * TerminNavigation.retrieve still work.
     */
    companion object TerminNavigationFactory {

        fun create(beratungsthema: Beratungsthema,
                   filiale: Filiale,
                   freierTermin: FreierTermin,
                   berater: BeraterKompakt?,
                   nachricht: String?,
                   telefonnummer: String?,
                   email: String?,
                   baufinanzierungsZusatzdaten: TerminBaufinanzierungsZusatzdaten?): TerminNavigation {
            return TerminNavigation(beratungsthema, filiale, freierTermin, berater, nachricht, telefonnummer, email, baufinanzierungsZusatzdaten)
        }

        fun retrieve(fragment: BaseFragment): TerminNavigation {
            // The cast throws ClassCastException if the fragment was started with some other
            // ProzessNavigation.
            return ProzessNavigation.retrieveNavigation(fragment) as TerminNavigation
        }
    }
}

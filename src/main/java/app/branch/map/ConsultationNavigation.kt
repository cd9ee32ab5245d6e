/*
 * Carries the chosen Beratungsthema through the process and passes ProzessNavigation the fragment
 * class for this step: BranchSelectFragment when isPlayServicesAvailable is true at construction,
 * otherwise BranchMapFragment.
 */
package app.branch.map

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.isPlayServicesAvailable
import de.prirovik.ihb.bankingapp.json.Beratungsthema

class ConsultationNavigation private constructor(
        val consultationTopic: Beratungsthema)
    : ProzessNavigation(if (isPlayServicesAvailable)
                            BranchSelectFragment::class.java
                        else
                            BranchMapFragment::class.java) {

    companion object {
        fun create(consultationTopic: Beratungsthema) =
                ConsultationNavigation(consultationTopic)

        /**
         * Casts the navigation retrieved for the fragment, which throws ClassCastException if it
         * was created as another type.
         */
        fun fromFragment(fragment: BaseFragment) =
                retrieveNavigation(fragment) as ConsultationNavigation
    }
}

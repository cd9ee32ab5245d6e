/*
 * Carries an optional topic name for the ConsultationFragment process step. create builds one for
 * a given topic, and fromFragment obtains one for a fragment through the base retrieveNavigation.
 */
package consultation2

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigation

internal class TopicNavigation private constructor(topic: String?) :
    ProzessNavigation(fragmentClass) {
    val topic: String?

    init {
        this.topic = topic
    }

    companion object {
        /**
         * Passed to ProzessNavigation, so every TopicNavigation targets ConsultationFragment.
         */
        private val fragmentClass: Class<out BaseFragment> = ConsultationFragment::class.java

        fun create(beratungsthema: String?): TopicNavigation {
            return TopicNavigation(beratungsthema)
        }

        fun fromFragment(fragment: BaseFragment): TopicNavigation {
            return retrieveNavigation<TopicNavigation>(
                fragment
            )
        }
    }
}

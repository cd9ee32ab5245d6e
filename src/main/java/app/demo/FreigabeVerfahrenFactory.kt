/*
 * Builds fixed FreigabeVerfahren values from three FreigabeverfahrenStatus entries. The open class
 * can be subclassed to add further combinations.
 */
package app.demo

import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.FreigabeverfahrenStatus

open class FreigabeVerfahrenFactory {
    /**
     * The third status is NICHT_VERFUEGBAR and the first two are VERWENDBAR;
     * createVerwendbarFreigabe differs from this only in that third entry.
     */
    fun createMixedStatusFreigabe(): FreigabeVerfahren {
        return FreigabeVerfahren(
                FreigabeverfahrenStatus.VERWENDBAR,
                FreigabeverfahrenStatus.VERWENDBAR,
                FreigabeverfahrenStatus.NICHT_VERFUEGBAR
        )
    }

    fun createVerwendbarFreigabe(): FreigabeVerfahren {
        return FreigabeVerfahren(
                FreigabeverfahrenStatus.VERWENDBAR,
                FreigabeverfahrenStatus.VERWENDBAR,
                FreigabeverfahrenStatus.VERWENDBAR
        )
    }
}

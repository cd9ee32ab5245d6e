/*
 * Collects the free appointment slots of one day in insertion order and reports whether any exist.
 */
package app.appointment2

import de.prirovik.ihb.bankingapp.json.FreierTermin

class DayAppointments {
    private val termins = mutableListOf<FreierTermin>()

    fun addTermin(freierTermin: FreierTermin) {
        termins.add(freierTermin)
    }

    fun getTermins(): List<FreierTermin> {
        return termins
    }

    fun hasTermins() = termins.isNotEmpty()
}

/*
 * Holds seven DayAppointments created once and indexed 0 to 6; addTermin files a slot under one
 * day and throws for indexes outside that range.
 */
package app.appointment2

import de.prirovik.ihb.bankingapp.json.FreierTermin

class WeekAppointments {
    private val days = (0..6).map { DayAppointments() }

    fun hasAnyTermins(): Boolean {
        return days.any { it.hasTermins() }
    }

    fun addTermin(dayIndex: Int, freierTermin: FreierTermin) {
        days[dayIndex].addTermin(freierTermin)
    }

    fun getDays(): List<DayAppointments> {
        return days
    }
}

/*
 * Fetches free appointment slots week by week from TerminService and caches each week as a
 * ResultHolder in AppointmentState.weeks, keyed by offset from the current week. Callers set
 * topic, branch and an optional advisor first. getWeekObservable starts no new load for a week
 * that is already loading or loaded. loadWeeks requests two consecutive weeks and tracks them to
 * set the no-appointments warning.
 */
package app.appointment2

import androidx.databinding.ObservableBoolean
import app.callbacks.ResultCallback2
import app.callbacks.TransformingCallback
import app.date.CalendarDate
import app.observable2.CompositeObservableCallback
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.bankingapp.json.FreieTermine
import de.prirovik.ihb.bankingapp.json.TerminSuchparameterInput
import java.text.ParseException
import java.util.Calendar

class AppointmentLoader(private val model: AppointmentState, private val service: TerminService, private val terminCalendar: WeekCalendar) {

    private var beratungsthema: Beratungsthema? = null
    private var filiale: Filiale? = null
    private var berater: BeraterKompakt? = null

    /**
     * Queries seven days, from the week's first day through six days later. The advisor list is
     * empty when no advisor is set, and the week-of-year number is passed to the callback so it
     * can drop slots from other weeks.
     */
    private fun loadWeek(observableService: ResultHolder<WeekAppointments>, weekIndex: Int) {
        val calendar = terminCalendar.getWeekStart(weekIndex)
        val start = CalendarDate(calendar)
        val end = start.plusDays(6)
        // The !! operators rely on the caller having checked hasSearchParams.
        val beratungsId = beratungsthema!!.id
        val filialeId = filiale!!.id
        val beraterIds = listOfNotNull(berater?.id)
        val input = TerminSuchparameterInput(beratungsId, filialeId, start, end, beraterIds)
        val week = calendar.get(Calendar.WEEK_OF_YEAR)
        service.searchTermine(input, SlotResultCallback(observableService, week))
    }

    fun getWeekObservable(weekIndex: Int): ResultHolder<WeekAppointments> {
        // A holder is created and cached on first request even when no load can start, so later
        // callers receive the same holder.
        val holder = model.weeks.getOrPut(weekIndex, { ResultHolder<WeekAppointments>() })
        if(holder.isLoading) return holder
        if(holder.isLoaded()) return holder
        // A holder that is neither loading nor loaded is fetched only when topic and branch are
        // set; otherwise it is returned empty.
        if(hasSearchParams()) loadWeek(holder, weekIndex)
        return holder
    }

    fun loadWeeks(startWeekIndex: Int) {
        // Cleared before tracking, so the flag reflects only the newly requested weeks.
        model.warningNoTermine.set(false)
        // For start index 2 this requests weeks 2 and 3.
        val weekObservables = (0 until 2).map { getWeekObservable(it + startWeekIndex) }
        WeekLoadingTracker(weekObservables, model.warningNoTermine)
    }

    private fun hasSearchParams(): Boolean {
        return beratungsthema != null && filiale != null
    }

    fun setBeratungsthema(beratungsthema: Beratungsthema?) {
        this.beratungsthema = beratungsthema
    }

    fun setFiliale(filiale: Filiale?) {
        this.filiale = filiale
    }

    fun setBerater(berater: BeraterKompakt?) {
        this.berater = berater
    }

    // Sets the no-appointments warning once every tracked week has finished loading
    private class WeekLoadingTracker(private val weeks: List<ResultHolder<WeekAppointments>>, private val warningNoTermine: ObservableBoolean)
            : CompositeObservableCallback(weeks.map { it.observable }) {

        init  {
            // Checks once at construction, so weeks that are already cached as loaded set the
            // warning at once instead of waiting for a change.
            onObservablesChanged()
        }

        private fun allWeeksLoaded(): Boolean {
            weeks.forEach {
                if(!it.isLoaded()) return false
            }
            return true
        }

        private fun noAppointmentsFound(): Boolean {
            // True only when none of the tracked weeks holds any appointment.
            return !weeks.any { it.get()!!.hasAnyTermins() }
        }

        override fun onObservablesChanged() {
            if(allWeeksLoaded()) {
                warningNoTermine.set(noAppointmentsFound())
                // Stops listening after the first complete result, so the warning is evaluated
                // once per loadWeeks call.
                unbind()
            }
        }
    }

    private class SlotResultCallback(callback: ResultCallback2<WeekAppointments>, private val weekIndex: Int) : TransformingCallback<FreieTermine, WeekAppointments>(callback) {

        /**
         * Groups slots by their Monday-based day index. Here weekIndex holds a week-of-year
         * number, and slots whose start falls in another week are dropped. A start that fails to
         * parse is logged and skipped.
         */
        override fun convert(result: FreieTermine): WeekAppointments {
            val appointments = WeekAppointments()
            result.freieTermine.forEach {
                try {
                    val date = CalendarDate(it.start.toString())
                    val calendar = date.calendar
                    val week = calendar.get(Calendar.WEEK_OF_YEAR)
                    if(weekIndex == week) {
                        val termins = WeekCalendar(calendar)
                        appointments.addTermin(termins.dayIndex, it)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
            return appointments
        }

    }
}

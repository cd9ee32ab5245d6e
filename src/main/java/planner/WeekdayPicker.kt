/*
 * Custom view showing one week as seven day entries plus a full-date line. Tapping a day selects
 * it and reports its index. setWeekCalendar moves to the first day of the given date's week,
 * labels each entry with weekday name and day number, gives today its own background, and selects
 * the entry whose day of month matches the given date. The full-date text is computed by index
 * from the stored week start, and every update of it also notifies the listener. Init shows the
 * current week, so weekStart is set before any other call.
 */
package planner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import app.util.DateComparison
import datetime.GermanTime
import de.prirovik.ihb.mobile.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class WeekdayPicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Seven containers in weekdayIds order. Labels come from the calendar, so index 0 shows
     * whatever day firstDayOfWeek is.
     */
    private val dayViews: List<ViewGroup>
    private val fullDateView: TextView
    private var dayChangedListener: OnDayChangedListener? = null
    private var weekStart: Calendar? = null
    /**
     * Index of the selected entry, or -1 when none is selected.
     */
    private var selectedIndex = -1

    interface OnDayChangedListener {
        fun onDayChanged(dayIndex: Int)
    }

    init {
        View.inflate(context, R.layout.view_weekday_picker, this)
        dayViews = weekdayIds.map { id -> findViewById<View>(id) as ViewGroup }
        for ((i) in dayViews.withIndex()) {
            setWeekdayClickListener(i)
        }
        fullDateView = findViewById<View>(R.id.fulldate) as TextView
        setWeekCalendar(GermanTime.currentCalendar())
    }

    private fun updateFullDate(index: Int) {
        val cal = GermanTime.currentCalendar()
        // Copies weekStart rather than adding to it, so the stored week start stays unchanged.
        cal.timeInMillis = weekStart!!.timeInMillis
        cal.add(Calendar.DATE, index)
        fullDateView.text = fullDateFormat.format(cal.time)
        if (dayChangedListener != null) {
            dayChangedListener!!.onDayChanged(index)
        }
    }

    private fun setSelectedDay(index: Int) {
        // Returns early for the same index, so repeated selection leaves the states as they are;
        // an index of -1 only clears the old entry.
        if (selectedIndex == index) return
        if (selectedIndex != -1) {
            val selectedView = dayViews[selectedIndex]
            selectedView.isSelected = false
        }
        if (index != -1) {
            val view = dayViews[index]
            view.isSelected = true
        }
        selectedIndex = index
    }

    private fun setWeekdayClickListener(i: Int) {
        val tagView = dayViews[i].findViewById<View>(R.id.tag)
        tagView.setOnClickListener { selectDay(i) }
    }

    /**
     * Notifies the listener even when the index is already selected, since only setSelectedDay
     * returns early.
     */
    fun selectDay(index: Int) {
        setSelectedDay(index)
        updateFullDate(index)
    }

    fun setWeekCalendar(newCalendar: Calendar) {
        val now = GermanTime.currentCalendar()
        val weekCal = GermanTime.currentCalendar()
        weekCal.timeInMillis = newCalendar.timeInMillis
        // Moves within the current week to its first day, according to the calendar's
        // firstDayOfWeek.
        weekCal[Calendar.DAY_OF_WEEK] = weekCal.firstDayOfWeek
        val weekStartCal = GermanTime.currentCalendar()
        // Keeps a separate copy because weekCal is advanced one day per entry in the loop below.
        weekStartCal.timeInMillis = weekCal.timeInMillis
        weekStart = weekStartCal
        for (i in weekdayIds.indices) {
            val weekdayView = dayViews[i].findViewById<TextView>(R.id.name)
            val dateView = dayViews[i].findViewById<TextView>(R.id.tag)
            val date = weekCal[Calendar.DATE]
            // Removes dots from the short weekday name, since the locale's format may include
            // them.
            weekdayView.text = weekdayFormat.format(weekCal.time).replace(".", "")
            dateView.text = String.format(GermanTime.germanLocale(), "%d", date)
            if (DateComparison.isSameDay(weekCal, now)) {
                dateView.setBackgroundResource(R.drawable.selector_weekday_today)
            } else {
                dateView.setBackgroundResource(R.drawable.selector_weekday_normal)
            }
            // Matches by day of month only, which is unique within one week.
            if (newCalendar[Calendar.DATE] == date) {
                setSelectedDay(i)
            }
            weekCal.add(Calendar.DATE, 1)
        }
        updateFullDate(selectedIndex)
    }

    fun setMarked(index: Int, marked: Boolean) {
        dayViews[index].findViewById<View>(R.id.mark).visibility = if (marked) VISIBLE else INVISIBLE
    }

    fun setOnDayChangedListener(onDayChangedListener: OnDayChangedListener?) {
        this.dayChangedListener = onDayChangedListener
    }

    companion object {
        @IdRes
        private val weekdayIds = intArrayOf(
                R.id.montag,
                R.id.dienstag,
                R.id.mittwoch,
                R.id.donnerstag,
                R.id.freitag,
                R.id.samstag,
                R.id.sonntag
        )
        private val weekdayFormat = SimpleDateFormat("EEE", GermanTime.germanLocale()).apply {
            timeZone = TimeZone.getTimeZone("Europe/Berlin")
        }
        private val fullDateFormat = SimpleDateFormat("d. MMMM yyyy", GermanTime.germanLocale()).apply {
            timeZone = TimeZone.getTimeZone("Europe/Berlin")
        }
    }
}

/*
 * Supplies one pager page per day, each showing that day's free slots in a timeslot picker. When a
 * page is created, its position is split into a week index and a day index, and a
 * TimeslotLoadCallback is started on the week result that AppointmentLoader returns for that week.
 * The callback is stopped when the page is released. Once the week loads, the callback either
 * shows the no-slots header or binds the day's slots through bindTimeslots and posts a scroll to
 * the first slot. Picking a slot maps it back to its FreierTermin, remembers the picker so
 * releaseTimeslotPicker can clear it, and notifies the listener.
 */
package app.appointment2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import app.presentation.ServiceViewFlipperPresenter
import app.presenters.BindingBase
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.terminauswahl.view.TimeslotPickerView
import de.prirovik.ihb.bankingapp.json.FreierTermin
import de.prirovik.ihb.mobile.app.R
import app.result.ResultHolder
import planner.TimeSlot
import ui.pager2.ViewPagerAdapter

class TimeslotPagerAdapter(
    context: Context,
    private val controller: AppointmentLoader
) : ViewPagerAdapter(context) {

    interface TerminSelectedListener {
        fun onFreierTerminSelected(freierTermin: FreierTermin)
    }

    /**
     * Presenters of live pages keyed by page position; an entry exists only between createItem and
     * releaseItem for that position.
     */
    private val presenters = SparseArray<BindingBase>()
    private var listener: TerminSelectedListener? = null
    /**
     * Picker holding the last selection that resolved to a FreierTermin; releaseTimeslotPicker
     * clears its selection and drops the reference.
     */
    private var timeslotPicker: TimeslotPickerView? = null

    private fun attachPresenter(position: Int, presenter: BindingBase) {
        presenters.put(position, presenter)
        presenter.onStart()
    }

    private fun detachPresenter(position: Int) {
        val presenter = presenters[position]
        presenters.remove(position)
        presenter.onStop()
    }

    override fun createItem(position: Int, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.page_terminauswahl, parent, false) as ServiceViewFlipper

        val headerKeineTermine = view.findViewById<View>(R.id.header_keinetermine)
        val timeslotScrollView = view.findViewById<ScrollView>(R.id.timeslot_scrollview)
        val timeslotPickerView = view.findViewById<TimeslotPickerView>(R.id.timeslot_picker)

        // One page per day, seven pages per week
        val weekIndex = position / 7
        // Example: position 15 gives week 2 and day 1, so page 15 shows the second day of the
        // third week.
        val dayIndex = position % 7

        view.setOnRetryClickListener {
            controller.getWeekObservable(weekIndex)
        }

        // All seven pages of one week ask the controller for the same weekIndex and then read only
        // their own dayIndex from it.
        attachPresenter(
            position,
            TimeslotLoadCallback(
                view,
                controller.getWeekObservable(weekIndex),
                dayIndex,
                headerKeineTermine,
                this,
                timeslotPickerView,
                timeslotScrollView,
                context
            )
        )

        return view
    }

    override fun releaseItem(view: View, position: Int, parent: ViewGroup) {
        detachPresenter(position)
    }

    override fun getCount(): Int {
        // 420 day pages, which is 60 weeks of seven days and equals the 60 week pages of
        // WeekPagerAdapter.
        return 4 * 7 * 15
    }

    /**
     * Replaces any earlier listener; passing null stops selection callbacks.
     */
    fun setListener(onFreierTerminSelectedListener: TerminSelectedListener?) {
        this.listener = onFreierTerminSelectedListener
    }

    fun releaseTimeslotPicker() {
        timeslotPicker?.clearSelection()
        timeslotPicker = null
    }

    class TimeslotSelectListener(
        private val map: Map<TimeSlot, FreierTermin>,
        private val adapter: TimeslotPagerAdapter,
        private val timeslotPickerView: TimeslotPickerView
    ) : TimeslotPickerView.TimeslotSelectedListener {
        override fun onTimeslotSelected(timeslot: TimeSlot?) {
            // A null slot, or a slot missing from the map, gives a null termin.
            val termin = timeslot?.let { map[it] }

            // The picker is remembered only when a termin was found; otherwise the reference is
            // cleared without touching that picker's selection.
            adapter.timeslotPicker = termin?.let { timeslotPickerView }

            if (termin != null) {
                adapter.listener?.onFreierTerminSelected(termin)
            }
        }
    }

    class TimeslotLoadCallback(
        private val view: ServiceViewFlipper,
        private val observableField: ResultHolder<WeekAppointments>,
        private val dayIndex: Int,
        private val headerKeineTermine: View,
        private val adapter: TimeslotPagerAdapter,
        private val timeslotPickerView: TimeslotPickerView,
        private val timeslotScrollView: ScrollView,
        context: Context
    ) : ServiceViewFlipperPresenter<WeekAppointments>(context, view, observableField) {

        override fun onLoaded(result: WeekAppointments) {
            // dayIndex comes from position % 7, so it stays within the seven days every
            // WeekAppointments holds.
            val dayAppointments = result.getDays()[dayIndex]
            if (!dayAppointments.hasTermins()) {
                headerKeineTermine.visibility = View.VISIBLE
            } else {
                headerKeineTermine.visibility = View.GONE
                adapter.bindTimeslots(timeslotPickerView, dayAppointments)
                // Runs after binding so that the scroll targets the slot views that were just set.
                adapter.scheduleScroll(timeslotScrollView, timeslotPickerView)
            }
        }
    }

    private fun scheduleScroll(timeslotScrollView: ScrollView, timeslotPickerView: TimeslotPickerView) {
        // Posting defers the scroll to a later main-thread message, after the views added by
        // bindTimeslots can be laid out; read straight away, their y values may still be zero.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            scrollToFirstTimeslot(timeslotPickerView, timeslotScrollView)
        }
    }

    private fun bindTimeslots(timeslotPickerView: TimeslotPickerView, terminTag: DayAppointments) {
        // Lets a picked TimeSlot be turned back into the FreierTermin it was built from;
        // toLocalTime drops the date, which is enough within one day's page.
        val map = HashMap<TimeSlot, FreierTermin>()
        val termins = terminTag.getTermins().map {
            val timeFrom = it.start.toLocalTime()
            val timeTo = it.ende.toLocalTime()
            val timeSlot = TimeSlot(timeFrom, timeTo)
            map[timeSlot] = it
            timeSlot
        }.toMutableList()

        timeslotPickerView.setTimeslotList(termins)
        // Set on every bind so the listener uses the map from the latest load.
        timeslotPickerView.setOnTimeslotSelectedListener(TimeslotSelectListener(map, this, timeslotPickerView))
    }

    private fun scrollToFirstTimeslot(timeslotPickerView: TimeslotPickerView, timeslotScrollView: ScrollView) {
        // With no slot views there is nothing to scroll to, and the scroll position stays as it
        // is.
        if (timeslotPickerView.getTerminViewCount() > 0) {
            val firstView = timeslotPickerView.getContentChildAt(0)
            var y = firstView.y

            // Shifts the target up by half the text height; for example, a first view at y 120
            // with dimenTextHeight 40 scrolls to 100.
            y -= (timeslotPickerView.dimenTextHeight / 2f)
            timeslotScrollView.scrollTo(0, y.toInt())
        }
    }
}

/*
 * Supplies one WeekdayPicker page per calendar week, with the week start taken from the
 * WeekCalendar for that position. Each page forwards day taps to the DayChangedListener, using its
 * own position as the week index. A WeekLoadCallback attached at creation marks the days that have
 * free slots once that week's result arrives, and it is detached when the page is released.
 * selectDay records the chosen week and day so that pages created later restore the selection, and
 * it applies the selection at once if that page already has a view.
 */
package app.appointment2

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import app.presentation.DefaultObservableFieldPresenter
import de.prirovik.ihb.bankingapp.core.databinding.fragment.FragmentCallback
import app.result.ResultHolder
import planner.WeekdayPicker
import ui.pager2.ViewPagerAdapter

class WeekPagerAdapter(
    context: Context,
    private val controller: AppointmentLoader,
    private val terminCalendar: WeekCalendar
) : ViewPagerAdapter(context) {

    interface DayChangedListener {
        /** Wird aufgerufen, sobald der Tag in einer Kalenderwoche gewechselt wird. */
        fun onDayChanged(weekIndex: Int, dayIndex: Int)
    }

    private var selectedDayIndex = 0
    private var selectedWeekIndex = 0
    /**
     * Presenters of live pages keyed by position, present only between createItem and releaseItem.
     */
    private val presenters = SparseArray<FragmentCallback>()
    private var listener: DayChangedListener? = null

    private fun attachPresenter(position: Int, presenter: FragmentCallback) {
        presenters.put(position, presenter)
        presenter.onAttach()
    }

    private fun detachPresenter(position: Int) {
        val presenter = presenters[position]
        presenters.remove(position)
        presenter.onDetach()
    }

    override fun createItem(position: Int, parent: ViewGroup): View {
        val view = WeekdayPicker(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setWeekCalendar(terminCalendar.getWeekStart(position))

        // Only the page of the recorded week gets a preselected day; other pages keep the picker's
        // default.
        if (position == selectedWeekIndex) {
            view.selectDay(selectedDayIndex)
        }

        view.setOnDayChangedListener(object: WeekdayPicker.OnDayChangedListener {
            override fun onDayChanged(dayIndex: Int) {
                // position is captured per page, so a tap on page 3 reports week 3.
                listener?.onDayChanged(position, dayIndex)
            }
        })

        attachPresenter(
            position,
            WeekLoadCallback(
                controller.getWeekObservable(position),
                view
            )
        )

        return view
    }

    fun selectDay(selectedWeekIndex: Int, selectedDayIndex: Int) {
        this.selectedWeekIndex = selectedWeekIndex
        this.selectedDayIndex = selectedDayIndex

        // getViewAt gives null for a page without a view; the stored indices then take effect when
        // createItem builds that page.
        val weekdayPicker = getViewAt(selectedWeekIndex) as WeekdayPicker?
        weekdayPicker?.selectDay(selectedDayIndex)
    }

    override fun releaseItem(view: View, position: Int, parent: ViewGroup) {
        detachPresenter(position)
    }

    override fun getCount(): Int {
        // 60 week pages, one for every seven day pages in TimeslotPagerAdapter.
        return 4 * 15
    }

    fun setListener(onDayChangedListener: DayChangedListener?) {
        this.listener = onDayChangedListener
    }

    class WeekLoadCallback(
        private val observableField: ResultHolder<WeekAppointments>,
        private val weekdayPicker: WeekdayPicker
    ) : DefaultObservableFieldPresenter<WeekAppointments>(observableField) {

        override fun onValue(result: WeekAppointments) {
            // Updates all seven days, clearing the mark on days without slots as well as setting
            // it on days with slots.
            for (i in 0..6) {
                val day = result.getDays()[i]
                weekdayPicker.setMarked(i, day.hasTermins())
            }

        }
    }
}

/*
 * Shows a vertical 24-hour timeline built from two stacked containers: time labels underneath, and
 * above them one view per TimeSlot, placed in columns computed by CellLayouter. setTimeslotList
 * sorts the list in place and may enlarge the hour height and rebuild the labels. It then lays out
 * the slot views again at once if the view is already laid out; otherwise onLayout does this on
 * the first layout. Tapping a slot view toggles a single selection kept in SlotSelection and
 * reports the selected slot, or null, to the listener.
 */
package de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.terminauswahl.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Px
import datetime.GermanFormatter
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.core.util.TextByWidth
import de.prirovik.ihb.mobile.app.R
import java.time.Duration
import java.time.LocalTime
import planner.CellLayouter
import planner.TimeSlot

/**
 * A view that presents a 24h-timeline.
 * A 24h-timeline contains all existing time slots.
 */
class TimeslotPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    private var listener: TimeslotSelectedListener? = null

    /**
     * Kept across relayouts: layoutSlots recreates all slot views and marks the new one whose
     * timeslot is the same instance as the selected one.
     */
    private val selection = SlotSelection()
    /**
     * Holds the caller's list reference itself, so sorting in setTimeslotList also reorders the
     * caller's list.
     */
    private var timeslots: MutableList<TimeSlot> = mutableListOf()

    private val timeLabelContainer = FrameLayout(context)
    private val contentContainer = FrameLayout(context)

    @Px val dimenTextWidth =
            DeviceUtils.getDimensionPx(context, R.dimen.width_text_termin_time)
    @Px val dimenTextHeight =
            DeviceUtils.getDimensionPx(context, R.dimen.height_frame_termin_time)
    @Px val dimenDividerHeight =
            DeviceUtils.getDimensionPx(context, R.dimen.height_divider_termin_time)
    /**
     * Pixel height of one hour on the timeline; updateSlotScale raises it to up to four times the
     * dimension resource when slots are shorter than an hour.
     */
    @Px private var dimenSlotHeight =
            DeviceUtils.getDimensionPx(context, R.dimen.height_slot_termin_time)

    /**
     * Time labels per hour (1 to 4); set together with dimenSlotHeight in updateSlotScale.
     */
    private var subdivisions = 1

    /**
     * layoutSlots passes each slot's width in dp to selectText to pick the text shown in the slot
     * view.
     */
    val timeslotTextLabel =
            TextByWidth(context.getString(R.string.kontakt_terminvereinbarung_terminauswahl_termin_kurzername),
                    context.getString(R.string.kontakt_terminvereinbarung_terminauswahl_termin_langername),
                    135f)

    init {
        addView(timeLabelContainer, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        addView(contentContainer, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Builds labels at the default scale of one per hour, so the timeline appears before any
        // slots are set.
        rebuildTimeLabels()
    }

    fun getContentChildAt(index: Int): View {
        return contentContainer.getChildAt(index)
    }

    @Px
    fun getDimenSlotHeight(): Int {
        return dimenSlotHeight
    }

    fun getTerminViewCount(): Int {
        return contentContainer.childCount
    }

    fun setOnTimeslotSelectedListener(onTimeslotSelectedListener: TimeslotSelectedListener?) {
        listener = onTimeslotSelectedListener
    }

    fun setTimeslotList(timeslotList: MutableList<TimeSlot>) {
        timeslots = timeslotList
        timeslotList.sort()
        // Only rebuilds the labels when the scale changed; the slot views are laid out again right
        // away once the view has been laid out, else on the first layout.
        if (updateSlotScale(timeslotList)) {
            rebuildTimeLabels()
        }
        if (isLaidOut) {
            layoutSlots(contentContainer)
        }
    }

    /**
     * Updates the slot-scale with the smallest appointment time-slot.
     *
     * @return Returns `true` if the scale was really updated else `false`.
     */
    private fun updateSlotScale(timeslots: List<TimeSlot>): Boolean {
        val hours = shortestDurationHours(timeslots)
        if (hours < 1f) {
            // The factor is 1/hours capped at 4. A 30-minute shortest slot gives 2 (double height,
            // labels every 30 minutes), 20 minutes gives 3, and 10 minutes gives 6, capped to 4. A
            // zero-length slot gives infinity, also capped to 4. With 45 minutes the factor is
            // 1.33: hours get taller but subdivisions stays 1. A later list whose shortest slot is
            // an hour or longer returns false and keeps the enlarged scale.
            val factor = minOf(4f, 1f / hours)
            val context = context

            dimenSlotHeight = (DeviceUtils.getDimensionPx(context, R.dimen.height_slot_termin_time)
                    * factor).toInt()

            subdivisions = factor.toInt()
            return true
        }

        return false
    }

    private fun shortestDurationHours(timeslots: List<TimeSlot>): Float {
        if (timeslots.isEmpty()) {
            // An empty list counts as one hour, so updateSlotScale leaves the scale unchanged.
            return 1f
        }
        var durationHours = Float.MAX_VALUE
        for (timeSlot in timeslots) {
            // Whole minutes over 60: 9:00 to 9:45 gives 0.75.
            val duration = Duration.between(timeSlot.startTime, timeSlot.endTime).toMinutes() / 60f
            if (duration < durationHours) {
                durationHours = duration
            }
        }

        return durationHours
    }

    private fun rebuildTimeLabels() {
        timeLabelContainer.removeAllViews()

        // Runs over hours 0 to 24 inclusive; hour 24 gets a single label for midnight (hour % 24)
        // at the bottom edge of the day.
        for (hour in 0 until 25) {
            val fitIn = if (hour < 24) subdivisions else 1

            for (division in 0 until fitIn) {
                val dHour = hour % 24
                val dMinutes = division * 60 / subdivisions

                val formatter = GermanFormatter()
                val time = formatter.formatLocalTime(LocalTime.of(dHour, dMinutes))
                // With subdivisions 4 and a slot height of 200, hour 9 division 2 gives minutes 30
                // and y = 1800 + 200*2/4 = 1900, using integer division.
                val y = hour * dimenSlotHeight + dimenSlotHeight * division / subdivisions

                // Only full-hour labels (division 0) keep the default colour; addTimeLabel greys
                // out sub-hour labels.
                addTimeLabel(timeLabelContainer, time, 0, y, division == 0)
            }
        }
    }

    private fun addSlotView(parent: FrameLayout, text: String, time: String,
                                    x: Int, y: Int, width: Int, height: Int): View {
        val inflater = LayoutInflater.from(context)
        val view = (inflater.inflate(R.layout.item_termin_slot, parent, false) as LinearLayout)
        val textView = view.findViewById<TextView>(androidx.loader.R.id.text)
        val timeView = view.findViewById<TextView>(androidx.loader.R.id.time)

        textView.text = text
        timeView.text = time

        // Adapt layout to smaller/smallest slot heights
        val viewHeight = view.layoutParams.height
        // Shrinks the content when the slot is shorter than the inflated layout height. With a 100
        // px layout, a 60 px slot gives proportion 0.6, which is below 0.7, so the text row is
        // hidden and the text scales by min(0.6*2.5, 1) = 1. An 80 px slot gives 0.8, and both
        // texts scale by 0.8.
        if (height < viewHeight) {
            val proportion = height / viewHeight.toFloat()
            var factor = proportion

            if (proportion < 0.7) {
                factor = minOf(proportion * 2.5F, 1F)

                // Hide text, just display time.
                textView.visibility = View.GONE
            }

            view.gravity = Gravity.CENTER_VERTICAL
            view.setPadding(view.paddingLeft, 0, view.paddingRight, 0)

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * factor)
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeView.textSize * factor)
        }

        // Inflating with the FrameLayout parent gives FrameLayout params; the size and margins
        // position the view absolutely inside the container.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.apply {
            this.width = width
            this.height = height
            leftMargin = x
            topMargin = y
        }

        parent.addView(view, params)
        return view
    }

    private fun addTimeLabel(parent: FrameLayout, time: String, x: Int, y: Int, emph: Boolean) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_termin_time, parent, false) as ViewGroup
        val timeView = view.findViewById<TextView>(androidx.loader.R.id.time)
        timeView.text = time

        if (!emph) {
            timeView.setTextColor(DeviceUtils.getColor(context, R.color.grey_300))
        }

        val params = view.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = x
        params.topMargin = y

        parent.addView(view, params)
    }

    private fun layoutSlots(parent: FrameLayout) {
        parent.removeAllViews()

        val layouter = CellLayouter()
        val cells = layouter.layoutCells(timeslots)
        // Slot views start one pixel right of the time label column.
        val contentOffsetX = dimenTextWidth + 1
        // Shifting down by half the label frame height lines up each time's position with the
        // vertical middle of its label.
        val textAlignOffsetY = dimenTextHeight / 2
        val dividerHeight = dimenDividerHeight

        for (cell in cells) {
            val timeslot = cell.timeslot

            // With a slot height of 200 and a slot from 9:30 to 10:15, the top is 200*9.5 = 1900
            // and the bottom is 2050, so the view height is 150 minus the divider height.
            val slotTop = (dimenSlotHeight * timeslot.startTime.toFractionalHour()).toInt()
            val slotBottom = (dimenSlotHeight * timeslot.endTime.toFractionalHour()).toInt()

            // The width right of the labels is split evenly into the cell's maxColumns; the cell
            // spans widthColumns of them.
            val columnWidth = (parent.width - contentOffsetX) / cell.maxColumns
            var slotWidth = columnWidth * cell.widthColumns
            var slotX = contentOffsetX + cell.currentColumn * columnWidth
            val slotY = slotTop + textAlignOffsetY + (dividerHeight / 2)
            val slotHeight = slotBottom - slotTop - dividerHeight

            // With more than one column, the first and last slot views lose half the divider
            // height in width, the slot views in-between the whole divider height.
            // Every slot view except the first one is shifted right by half the divider height.
            if (cell.maxColumns > 1) {
                slotWidth -= if (cell.currentColumn == 0) {
                    dividerHeight / 2
                } else if (cell.currentColumn == cell.maxColumns - 1) {
                    dividerHeight / 2
                } else {
                    dividerHeight
                }

                if (cell.currentColumn != 0) {
                    slotX += dividerHeight / 2
                }
            }

            val formatter = GermanFormatter()
            // The text is chosen from the width after the divider adjustment above.
            val text = timeslotTextLabel.selectText(DeviceUtils.pxToDp(slotWidth))
            val time = formatter.formatLocalTime(timeslot.startTime) + " - " +
                    formatter.formatLocalTime(timeslot.endTime)
            val view = addSlotView(parent, text, time, slotX, slotY, slotWidth, slotHeight)

            // Reports after toggling, so tapping the selected view again reports null.
            view.setOnClickListener {
                selection.toggle(it, timeslot)
                listener?.onTimeslotSelected(selection.selectedTimeslot)
            }

            // Re-select the new view if its timeslot was the selected one.
            if (selection.selectedTimeslot === timeslot) {
                // Uses identity comparison: a new view is marked selected only if the same
                // TimeSlot object is in the current list.
                selection.toggle(view, timeslot)
            }
        }
    }

    /**
     * Notifies the listener with null even when nothing was selected.
     */
    fun clearSelection() {
        selection.clear()
        listener?.onTimeslotSelected(null)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Slots are laid out again here when the bounds change.
        if (changed) {
            layoutSlots(contentContainer)
        }
    }

    /**
     * Converts a [LocalTime] to it's hour in fractional form: (hours + minutes / 60).
     */
    private fun LocalTime.toFractionalHour() : Float = this.hour + this.minute / 60f

    /**
     * Manages single selection of time slot views and their selected timeslot.
     */
    private class SlotSelection {

        private var selectedView: View? = null
        var selectedTimeslot: TimeSlot? = null
            private set

        private fun select(view: View, timeslot: TimeSlot) {
            selectedView = view
            selectedTimeslot = timeslot
            view.isSelected = true
        }

        fun clear() {
            selectedView?.let { it.isSelected = false }
            selectedView = null
            selectedTimeslot = null
        }

        fun toggle(view: View, timeslot: TimeSlot) {
            // Tapping the selected view deselects it; any other view replaces the selection, and
            // clear unmarks the previous view first.
            if (selectedView === view) {
                clear()
            } else {
                clear()
                select(view, timeslot)
            }
        }
    }

    /**
     * Listener to a timeslot-selection.
     */
    interface TimeslotSelectedListener {
        /**
         * Called with the selected timeslot, or with null after deselection or clearSelection.
         */
        fun onTimeslotSelected(timeslot: TimeSlot?)
    }
}

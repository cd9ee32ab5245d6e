/*
 * Wraps a time slot with the mutable layout values that CellLayouter writes: the column index from
 * 0, the total columns of its group, and the columns the cell spans.
 */
package planner

import androidx.annotation.IntRange

class TimeslotCell(val timeslot: TimeSlot) {
    @IntRange(from = 0)
    var currentColumn: Int = 0
    @IntRange(from = 1)
    var maxColumns: Int = 1
    @IntRange(from = 1)
    var widthColumns: Int = 1

    /**
     * Compares timeslot by reference, since TimeSlot does not override equals.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || TimeslotCell::class.java != obj.javaClass) return false
        val that = obj as TimeslotCell
        if (maxColumns != that.maxColumns) return false
        if (widthColumns != that.widthColumns) return false
        return if (currentColumn != that.currentColumn) false else timeslot == that.timeslot
    }

    /**
     * The hash uses the mutable layout fields, so a cell changed while held in a hash set or as a
     * map key is no longer found there.
     */
    override fun hashCode(): Int {
        var result = timeslot.hashCode()
        result = 31 * result + maxColumns
        result = 31 * result + widthColumns
        result = 31 * result + currentColumn
        return result
    }

    override fun toString(): String {
        return ("TimeslotCell{" +
                "timeslot=" + timeslot +
                ", maxColumns=" + maxColumns +
                ", widthColumns=" + widthColumns +
                ", currentColumn=" + currentColumn +
                '}')
    }
}

/*
 * Holds a start and end time of day, ordered by start time and tested for overlap.
 */
package planner

import java.time.LocalTime

class TimeSlot(
        val startTime: LocalTime,
        val endTime: LocalTime,
) : Comparable<TimeSlot> {

    override operator fun compareTo(other: TimeSlot): Int {
        return startTime.compareTo(other.startTime)
    }

    fun overlaps(other: TimeSlot): Boolean {
        // Uses strict comparisons, so slots that only touch, one ending when the other starts, do
        // not overlap.
        return startTime < other.endTime && endTime > other.startTime
    }

}

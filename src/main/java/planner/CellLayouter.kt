/*
 * Assigns side-by-side columns to time slots. The first pass pushes overlapping cells into later
 * columns and records a column count for each overlapping group. The second pass narrows each
 * cell's width to its column distance from the nearest overlapping cell. Cells are handled in list
 * order, so the result depends on input order, and each pass compares every pair.
 */
package planner

import kotlin.math.abs

class CellLayouter {

    fun layoutCells(timeslotList: List<TimeSlot>): List<TimeslotCell> {
        val cells = timeslotList.mapTo(arrayListOf()) { TimeslotCell(it) }
        // Move overlapping cells into separate columns and record how many columns each group needs
        for (cell in cells) {
            val cols = ArrayList<TimeslotCell>()
            cols.add(cell)
            var maxCols = cell.currentColumn
            for (other in cells) {
                if (cell === other) continue
                if (cell.timeslot.overlaps(other.timeslot)) {
                    cols.add(other)
                    if (cell.currentColumn == other.currentColumn) {
                        other.currentColumn += 1
                        // Keeps the column of the cell just moved, not the largest seen; the step
                        // below adds one to turn this index into a count.
                        maxCols = other.currentColumn
                    }
                }
            }
            maxCols += 1
            for (col in cols) {
                if (col.maxColumns < maxCols) {
                    col.maxColumns = maxCols
                }
            }
        }
        // Limit each cell's width to the column distance of its closest overlapping cell
        for (cell in cells) {
            // Example: A 9:00–10:00, B 9:30–10:30, C 10:00–11:00. Pass one moves B to column 1 and
            // gives all three maxColumns 2, while A and C share column 0 because touching slots
            // don't overlap. Pass two gives every cell width 1.
            cell.widthColumns = cell.maxColumns
            for (other in cells) {
                if (cell === other) continue
                if (cell.timeslot.overlaps(other.timeslot)) {
                    val sepWidth = abs(cell.currentColumn - other.currentColumn)
                    if (sepWidth < cell.widthColumns) {
                        cell.widthColumns = sepWidth
                    }
                }
            }
        }
        return cells
    }
}

/*
 * Wraps a LocalDate and exposes its fields through BaseDate, with day arithmetic and ordering
 * delegated to that LocalDate.
 */
package app.date

import datetime.GermanTime
import java.time.LocalDate

/**
 * A backend date (booking, value or execution date) backed by a LocalDate.
 */
data class ModernDate(private val date: LocalDate) : BaseDate(), Comparable<ModernDate> {

    /**
     * LocalDate.of throws DateTimeException for fields that form no date, such as day 31 in April.
     */
    constructor(year: Int, month: Int, day: Int) : this(LocalDate.of(year, month, day))

    override val year: Int
        get() = date.year

    override val month: Int
        get() = date.monthValue

    override val day: Int
        get() = date.dayOfMonth

    fun toLocalDate(): LocalDate = date

    fun plusDays(days: Int): ModernDate = ModernDate(date.plusDays(days.toLong()))

    /**
     * Both return new instances, and a negative count reverses the direction.
     */
    fun minusDays(days: Int): ModernDate = ModernDate(date.minusDays(days.toLong()))

    override fun compareTo(other: ModernDate): Int = date.compareTo(other.date)

    companion object {
        /** Today in German time. */
        fun today(): ModernDate = ModernDate(GermanTime.currentLocalDateTime().toLocalDate())
    }
}

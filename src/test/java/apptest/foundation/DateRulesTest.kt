/*
 * Unit tests of CalendarDate and DateFactory conversions and of ObservableDateValidation, which
 * watches a date field and writes its verdict into a string validation state. The range rule is
 * checked by setting the field and reading state.error after each set. The verdict therefore
 * follows every change without a new isValid call.
 */
package apptest.foundation

import androidx.databinding.ObservableField
import app.date.CalendarDate
import app.date.DateFactory
import app.validation.ObservableDateValidation
import app.validation.ObservableStringValidation
import app.validation2.ValidationErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The date helpers: ISO text for the bank, German text on screen, and the execution-date rule of the order forms. */
class DateRulesTest {

    @Test
    fun datesAreIsoForTheBankAndGermanOnScreen() {
        val date = CalendarDate("2024-03-05")
        assertEquals(CalendarDate(2024, 3, 5), date)
        assertEquals("2024-03-05", date.toIsoString())
        assertEquals("05.03.2024", date.formatGerman())
        assertEquals("05.03.2024", DateFactory.modernDateFromString("2024-03-05").formatGerman())
        val booked = DateFactory.isoDateTimeOf("2017-11-15T10:15:30")
        assertEquals("15.11.2017", booked.formatGermanDate())
        assertEquals("10:15", booked.formatTime())
        assertEquals("2017-11-15T10:15:30", booked.toIsoString())
    }

    @Test
    fun executionDateMustLieWithinItsRange() {
        val earliest = CalendarDate(2024, 3, 5)
        val field = ObservableField<CalendarDate?>()
        val state = ObservableStringValidation()
        // earliest itself is allowed; one day before it, or one day after earliest plus twelve
        // months, is invalid.
        val rule = ObservableDateValidation(field, state, earliest, earliest.plusMonths(12))

        // With no date set the rule fails with empty, not invalid.
        assertFalse(rule.isValid())
        assertEquals(ValidationErrors.empty, state.error)
        field.set(earliest.plusDays(-1))
        assertEquals(ValidationErrors.invalid, state.error)
        field.set(earliest)
        assertTrue(state.error!!.isSuccess())
        field.set(earliest.plusMonths(12).plusDays(1))
        assertEquals(ValidationErrors.invalid, state.error)
    }
}

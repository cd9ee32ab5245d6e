/*
 * Compound view inflated from button_calendar that shows the start of a TerminDetails: the
 * abbreviated German month name and the day of month.
 */
package de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.success

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import de.prirovik.ihb.bankingapp.json.TerminDetails
import de.prirovik.ihb.mobile.app.R
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A button that displays a date.
 */
class CalendarButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr)
{

    private val monthView: TextView
    private val dayView: TextView

    var termin: TerminDetails? = null
        set(value) {
            // Only a non-null termin updates both texts; assigning null stores null but leaves the
            // previous texts shown.
            field = value?.also {
                monthView.text = it.start.format(monthFormatter)
                dayView.text = it.start.dayOfMonth.toString()
            }
        }

    init {
        // Inflation has to come first, because the month and dayOfMonth views only exist after it.
        LinearLayout.inflate(context, R.layout.button_calendar, this)
        monthView = findViewById(R.id.month)
        dayView = findViewById(R.id.dayOfMonth)
    }

    private companion object {
        val monthFormatter = DateTimeFormatter.ofPattern("MMM", Locale.GERMANY)
    }
}

/*
 * Each helper acts on the app's current activity or on a Robolectric shadow and then settles the
 * app, so callers can assert straight away.
 */
package apptest.contact

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import apptest.AppTest
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView
import de.prirovik.ihb.mobile.app.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

/** Steps the contact tests share: the home screen's contact menu, texts, pickers, time passing. */

internal fun AppTest.text(@StringRes id: Int, vararg args: Any): String = app.activity.getString(id, *args)

/** Opens [entry] of the home screen's contact menu. */
internal fun AppTest.openContact(@StringRes entry: Int) {
    app.click(R.id.kontakt)
    app.clickText(text(entry))
}

/** Lets [seconds] pass on the main looper (polling, delayed tasks). */
internal fun AppTest.passTime(seconds: Long) {
    // idleFor runs the main looper tasks that fall due in that span, and settle then lets the
    // screens catch up.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    app.settle()
}

/** Taps the trigger field [id] and sets [time] in the time picker it opens. */
internal fun AppTest.pickTime(id: Int, time: LocalTime) {
    // The picker is taken as the latest dialog shown, so this click must be the one that opens it.
    app.view<FloatingLabelTriggerView>(id).trigger.performClick()
    (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(time.hour, time.minute) }
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    app.settle()
}

/** Taps the trigger field [id] and sets [date] in the date picker it opens. */
internal fun AppTest.pickDate(id: Int, date: LocalDate) {
    // DatePickerDialog counts months from 0, hence monthValue - 1 further down: March (3) is
    // passed as 2.
    app.view<FloatingLabelTriggerView>(id).trigger.performClick()
    (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(date.year, date.monthValue - 1, date.dayOfMonth) }
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    app.settle()
}

/** The first view in [root] (depth first) that matches. */
internal fun find(root: View, match: (View) -> Boolean): View? = if (match(root)) root
    else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

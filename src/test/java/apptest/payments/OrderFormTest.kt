/*
 * Gives the order-form tests three shared steps: tapping a picker field's trigger, choosing a date
 * in the open date dialog and choosing a toolbar menu item. Each step ends with app.settle, so the
 * next step sees the screen the action led to.
 */
package apptest.payments

import android.app.DatePickerDialog
import android.content.DialogInterface
import apptest.AppTest
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Base of the standing-order and template tests: steps of the order forms. */
abstract class OrderFormTest : AppTest() {

    /** Taps a picker field (period, date, month/year) as the user does: on its trigger. */
    fun tapField(id: Int) {
        app.view<FloatingLabelTriggerView>(id).trigger.performClick()
        app.settle()
    }

    /** Sets [date] in the open date dialog and confirms it. */
    fun pickDate(date: LocalDate) {
        // The cast takes the most recently shown dialog to be the date dialog the field opened.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so a LocalDate month of 5 is passed as 4.
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()
    }

    /** Chooses the toolbar's menu item [id]. */
    fun menu(id: Int) {
        shadowOf(app.activity).clickMenuItem(id)
        app.settle()
    }
}

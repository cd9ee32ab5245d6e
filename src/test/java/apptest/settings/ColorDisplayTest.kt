/*
 * Checks the colour scheme for amounts. colourOf finds the home text that shows a given balance
 * and reads the colour of its first ForegroundColorSpan. The test compares that colour with the
 * app's colour resources before and after the scheme is changed in the settings.
 */
package apptest.settings

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import apptest.AppTest
import de.prirovik.ihb.bankingapp.MainActivity
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.util.Locale

class ColorDisplayTest : AppTest() {

    /**
     * Yields a view and then every view below it, depth first, with parents before their children.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** The colour of the shown amount [betrag] on home. */
    private fun colourOf(betrag: BigDecimal): Int {
        // German grouping with two decimals, so 1234.5 becomes 1.234,50, which matches the start
        // of the shown amount.
        val amount = String.format(Locale.GERMANY, "%,.2f", betrag)
        val view = views(app.activity.window.decorView).filterIsInstance<TextView>()
            .first { it.isShown && it.text.toString().startsWith(amount) && it.text is Spanned }
        return (view.text as Spanned).let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).first().foregroundColor }
    }

    private fun colour(id: Int) = app.activity.getColor(id)

    /** Credit amounts are green until black/red is chosen; the choice is kept and the home amounts follow it. */
    @Test
    fun chosenSchemeColoursTheAmounts() {
        registerAndGoHome()
        val giro = kunde.konten.first().saldo
        // With no choice made, credit amounts use markup_positive.
        assertEquals(colour(R.color.markup_positive), colourOf(giro))
        app.openMenuItem(R.id.einstellungen, "Menü Einstellungen Farbdarstellung")
        assertTrue(app.view<RadioButton>(R.id.check_farbdarstellung_gruenschwarz).isChecked)
        app.click(R.id.check_farbdarstellung_schwarzrot)
        app.back()
        app.waitFor(MainActivity::class.java)
        // Home redraws after the change, so the colour is polled rather than read once.
        app.waitUntil("black credit amounts") { colourOf(giro) == colour(R.color.font_primary) }
        app.openMenuItem(R.id.einstellungen, "Menü Einstellungen Farbdarstellung")
        assertTrue(app.view<RadioButton>(R.id.check_farbdarstellung_schwarzrot).isChecked)
    }
}

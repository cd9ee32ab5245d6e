/*
 * Checks when the app asks for its password again after time in the background. The test sets a
 * lock time with the seek bar, then moves device time forward with app.background and watches
 * whether MainActivity stays or LanbevoActivity takes over.
 */
package apptest.settings

import android.widget.SeekBar
import apptest.AppTest
import de.prirovik.ihb.bankingapp.MainActivity
import de.prirovik.ihb.bankingapp.feature.lanbevo.LanbevoActivity
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/** The app's clock (package time) reads the device clock the test advances, set to the real time at the start. */
@Config(instrumentedPackages = ["time"])
class AutoLockTest : AppTest() {

    @Before
    fun deviceClockAtRealTime() {
        // Sets the device clock to the JVM's wall-clock time, so the app's clock starts from the
        // real time.
        android.os.SystemClock.setCurrentTimeMillis(java.lang.System.currentTimeMillis())
    }

    /** With 30 seconds chosen the app stays open after 20 seconds in the background and asks for the app password after 31. */
    @Test
    fun appLocksAfterTheChosenTimeInTheBackground() {
        registerAndGoHome()
        app.openMenuItem(R.id.einstellungen, "Menü Einstellungen Sperrzeiteinstellen")
        // Setting progress directly picks the step that the label below is checked for.
        app.view<SeekBar>(R.id.seekBar).progress = 1
        assertEquals("Autolock Stufe 1", app.view<android.widget.TextView>(R.id.selected_option).text.toString())
        app.back()
        app.waitFor(MainActivity::class.java)
        app.background(20_000)
        assertTrue(app.activity is MainActivity)
        // 31 seconds exceed the 30 chosen, so the lock screen must follow.
        app.background(31_000)
        app.waitFor(LanbevoActivity::class.java)
    }

    /** Without a choice the app locks as soon as it comes back from the background. */
    @Test
    fun withoutAChoiceTheAppLocksAtOnce() {
        registerAndGoHome()
        // Even one second away locks the app when no time was chosen.
        app.background(1_000)
        app.waitFor(LanbevoActivity::class.java)
    }
}

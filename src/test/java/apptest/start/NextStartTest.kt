/*
 * Registers, then goes through a second start with the app password and the online PIN, and checks
 * that home lists every account by name.
 */
package apptest.start

import apptest.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

class NextStartTest : AppTest() {

    /** A registered app starts at the app password screen; unlock and login with the online PIN end on home. */
    @Test
    fun unlockAndLoginEndOnHome() {
        registerAndGoHome()
        unlockAndGoHome()
        assertTrue(app.texts().toString(), kunde.konten.all { it.bezeichnung in app.texts() })
    }
}

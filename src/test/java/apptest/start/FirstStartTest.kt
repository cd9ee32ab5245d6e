package apptest.start

import apptest.AppTest
import de.prirovik.ihb.bankingapp.feature.registrierung.institute.RegistrierungInstituteActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class FirstStartTest : AppTest() {

    /** With no user stored, the splash hands over to the institute choice that begins the registration. */
    @Test
    fun firstStartOpensTheInstituteChoice() {
        app.launch()
        app.waitFor(RegistrierungInstituteActivity::class.java)
        assertTrue(app.texts().toString(), app.texts().contains("Beispielkasse Alpha"))
    }
}

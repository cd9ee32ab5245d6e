/*
 * Runs AppCenter's analytics and crash reporting as if the app started twice in one JVM.
 * newProcess resets AppCenter's singletons and the static state of its helpers, and installs a
 * handler that records uncaught exceptions. It runs before and after each test, and once between
 * the crash and the next start. logs reads what AppCenter persisted for sending from its SQLite
 * database, so tracked settings, the crash report and its attachment are checked without any
 * network.
 */
package apptest.settings

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.util.Base64
import apptest.AppTest
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.utils.storage.SharedPreferencesManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** AppCenter as a new process has it: no instance yet (the driver keeps its logs unsent, in its database). */
class CrashReportTest : AppTest() {

    /**
     * Exceptions the default handler received, filled by the handler that newProcess installs.
     */
    private val crashes = mutableListOf<Throwable>()

    @Before @After
    fun newProcess() {
        for (c in listOf(AppCenter::class.java, Analytics::class.java, Crashes::class.java))
            // unsetInstance is a static method, so reflection makes it accessible and invokes it
            // with a null receiver.
            c.getDeclaredMethod("unsetInstance").apply { isAccessible = true }.invoke(null)
        // Its helpers keep the context, preferences and folders of the app that started it first in this JVM.
        val kept = mapOf("utils.storage.SharedPreferencesManager" to listOf("sContext", "sSharedPreferences"),
            "utils.storage.FileManager" to listOf("sContext"), "utils.NetworkStateHelper" to listOf("sSharedInstance"),
            "utils.crypto.CryptoUtils" to listOf("sInstance"),
            "crashes.utils.ErrorLogHelper" to listOf("sErrorLogDirectory", "sNewMinidumpDirectory", "sPendingMinidumpDirectory"))
        for ((c, fields) in kept) for (f in fields)
            // Setting each static field to null lets the next start set it from this test's
            // application.
            Class.forName("com.microsoft.appcenter.$c").getDeclaredField(f).apply { isAccessible = true }.set(null, null)
        // Sets preferences up again with this test's application after their context was cleared.
        SharedPreferencesManager.initialize(RuntimeEnvironment.getApplication())
        // The system's handler ends the process after AppCenter has saved a crash; here it records it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    }

    /** The logs AppCenter keeps for sending, of [group], as JSON. */
    private fun logs(group: String): List<JSONObject> {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("com.microsoft.appcenter.persistence")
        // No database yet means AppCenter has persisted nothing, so there are no logs.
        if (!file.exists()) return emptyList()
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        // The sequence reads rows until moveToNext fails; use closes both the cursor and the
        // database after the list is built.
        return db.use { it.rawQuery("select log from logs where persistence_group = ?", arrayOf(group)).use { c ->
            generateSequence { if (c.moveToNext()) JSONObject(c.getString(0)) else null }.toList() } }
    }

    /** The app's settings are tracked when home opens; a crash is reported at the next start, once the user agrees, with the screens visited before it. */
    @Test
    fun aCrashIsReportedAtTheNextStartWithTheVisitedScreens() {
        registerAndGoHome()
        val tracked = listOf("Login", "Login.Merken", "Bankverbindung.AnzahlLogin", "Einstellungen.AnzahlLogin.Sperrzeit",
            "Einstellungen.AnzahlLogin.Farbdarstellung", "Login.Erscheinungsbild", "Schriftgroesse", "SecureApp.Geraet")
        // Logs are written in the background, so the test polls until every tracked name is
        // present.
        app.waitUntil("the tracked settings") { logs("group_analytics").map { it.optString("name") }.containsAll(tracked) }
        val count = logs("group_analytics").single { it.optString("name") == "Bankverbindung.AnzahlLogin" }.getJSONArray("typedProperties").getJSONObject(0)
        // The login count is sent as a typed property; after one registration its value is 1.
        assertEquals("Anzahl" to 1, count.getString("name") to count.getInt("value"))
        // Calls the current default handler with an exception on the main thread, as an uncaught
        // crash would; AppCenter's handler saves it and then passes it on to the recorder.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Looper.getMainLooper().thread, IllegalStateException("Absturz"))
        // One recorded exception shows the crash reached the end of the handler chain.
        assertEquals(1, crashes.size)

        newProcess()
        unlockAndGoHome()
        app.waitForText("App-Center Absturzbericht Nachricht")
        // Nothing is queued for sending before the user agrees.
        assertTrue(logs("groupErrors").isEmpty())
        app.clickText("App-Center Absturzbericht senden")
        app.waitUntil("the report with its attachment") { logs("groupErrors").size == 2 }
        // partition splits the report from its attachment; single on each side requires exactly
        // one of each.
        val (report, attachment) = logs("groupErrors").partition { it.getString("type") == "managedError" }.let { it.first.single() to it.second.single() }
        assertEquals("java.lang.IllegalStateException", report.getJSONObject("exception").getString("type"))
        assertEquals(report.getString("id"), attachment.getString("errorId"))
        // The attachment's data is Base64 text that lists the screens visited before the crash.
        val text = String(Base64.decode(attachment.getString("data"), Base64.DEFAULT))
        assertTrue(text, text.contains("Start at app.fragment.HomeFragment"))
    }
}

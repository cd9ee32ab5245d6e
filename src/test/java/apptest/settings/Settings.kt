/*
 * Extension helpers on AppDriver shared by the settings tests: menu navigation from home, typing
 * that commits a field by moving the focus, and opening the SecureApp devices. installPlayServices
 * prepares Robolectric's package manager, so that the Play services packages appear installed and
 * signed with the certificate the library itself holds.
 */
package apptest.settings

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import apptest.AppDriver
import de.prirovik.ihb.bankingapp.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Goes back to home and opens the item [text] of the bottom menu [menu] (e.g. R.id.einstellungen). */
fun AppDriver.openMenuItem(menu: Int, text: String): AppDriver {
    // Presses back until home is the current activity.
    while (activity !is MainActivity) back()
    // Opens the bottom menu only when the item is not already shown.
    if (text !in texts()) click(menu)
    return clickText(text)
}

/** Types into a field as a user does: focus in, text, focus on to [next] (which commits the field). */
fun AppDriver.enter(id: Int, text: String, next: Int): AppDriver {
    view<View>(id).requestFocus()
    type(id, text)
    // Moving the focus away is what commits the field; settle then lets the work this causes run.
    view<View>(next).requestFocus()
    settle()
    return this
}

/**
 * Installs Google Play services and the Play Store as a device has them: signed with Google's
 * certificate (the one the Play services library checks against), in a current version.
 */
fun installPlayServices() {
    // Reads the library's static certificate array by reflection; its first entry provides the
    // signing bytes.
    val certs = Class.forName("com.google.android.gms.common.zzi").getDeclaredField("zza")
        .apply { isAccessible = true }.get(null) as Array<*>
    // The certificate bytes come from a method declared on the superclass of that entry.
    val cert = certs[0]!!.javaClass.superclass.getDeclaredMethod("zza").apply { isAccessible = true }.invoke(certs[0]) as ByteArray
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    for (name in listOf("com.google.android.gms", "com.android.vending")) {
        pm.installPackage(PackageInfo().apply {
            packageName = name
            @Suppress("DEPRECATION")
            versionCode = 99_999_999
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(cert))
            applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
        })
    }
}

/** Opens the SecureApp devices from the settings menu; waits for the list or the sign-in. */
fun AppDriver.openSecureAppDevices(): AppDriver {
    openMenuItem(de.prirovik.ihb.mobile.app.R.id.einstellungen, "Menü Einstellungen Secureappverwalten")
    // Either the list, when a SecureApp user exists, or the sign-in layout ends the wait.
    waitUntil("the devices") { shows(de.prirovik.ihb.mobile.app.R.id.list_view) || shows(de.prirovik.ihb.mobile.app.R.id.layout_anmelden) }
    return this
}

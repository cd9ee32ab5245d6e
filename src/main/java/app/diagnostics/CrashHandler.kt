package app.diagnostics

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.microsoft.appcenter.crashes.Crashes
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.mobile.app.R

/**
 * Asks the user how to handle crash reports and attaches the navigation log to each report.
 */
class CrashHandler(private val context: Context) : a9.b_2 {

    override fun b(report: d9.a_2) {

    }

    override fun d(): Boolean {

         // Shows the choice dialog; returning true from this method reports that the dialog is
         // being handled here.
         AlertDialog.Builder(context)
                 .setTitle(R.string.appcenter_crash_title)
                 .setMessage(R.string.appcenter_crash_message)
                 .setPositiveButton(R.string.appcenter_crash_always) {dialog, id ->
                     dialog.dismiss()
                     // Each button passes a different value to Crashes.N, one per choice.
                     Crashes.N(2)
                 }
                 .setNeutralButton(R.string.appcenter_crash_send) {dialog, id ->
                     dialog.dismiss()
                     Crashes.N(0)
                 }
                 .setNegativeButton(R.string.appcenter_crash_dontsend) { dialog, id ->
                     dialog.dismiss()
                     Crashes.N(1)
                 }
                 .show()
                 return true
     }

    override fun a(report: d9.a_2): Iterable<b9.b_2> {
        // Reads the log saved by NavigationLog, so the attachment holds the steps taken before the
        // crash.
        val navLog = LogPreferences(App.ownerStore).loadKey()
        return listOf(b9.b_2.p(navLog, "crash.txt"))
    }

    override fun c(errorReport: d9.a_2) {
    }

    override fun e(report: d9.a_2): Boolean {
        return true
    }

    override fun f(report: d9.a_2, e: Exception) {
    }
}

/*
 * Connects App Center crash reporting to the app: every report is processed, a three-button dialog
 * asks the user whether to send it, and each sent report carries, as a text attachment, the
 * navigation trail that NavigationLog keeps in LogPreferences.
 */
package app.diagnostics

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.crashes.CrashesListener
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
import com.microsoft.appcenter.crashes.model.ErrorReport
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.mobile.app.R

class CrashHandler(private val context: Context) : CrashesListener {

    override fun onBeforeSending(report: ErrorReport) {

    }

    override fun shouldAwaitUserConfirmation(): Boolean {

         AlertDialog.Builder(context)
                 .setTitle(R.string.appcenter_crash_title)
                 .setMessage(R.string.appcenter_crash_message)
                 .setPositiveButton(R.string.appcenter_crash_always) {dialog, id ->
                     dialog.dismiss()
                     // Each button passes a different value to Crashes.notifyUserConfirmation, one per choice.
                     Crashes.notifyUserConfirmation(Crashes.ALWAYS_SEND)
                 }
                 .setNeutralButton(R.string.appcenter_crash_send) {dialog, id ->
                     dialog.dismiss()
                     Crashes.notifyUserConfirmation(Crashes.SEND)
                 }
                 .setNegativeButton(R.string.appcenter_crash_dontsend) { dialog, id ->
                     dialog.dismiss()
                     Crashes.notifyUserConfirmation(Crashes.DONT_SEND)
                 }
                 .show()
                 // Returning true makes the SDK hold reports until a button calls
                 // notifyUserConfirmation; the dialog appears asynchronously, so this returns
                 // before the user chooses.
                 return true
     }

    override fun getErrorAttachments(report: ErrorReport): Iterable<ErrorAttachmentLog> {
        // Reads the newline-joined trail written by NavigationLog; when nothing is saved, the
        // attachment holds empty text.
        val navLog = LogPreferences(App.CONTEXT).loadKey()
        return listOf(ErrorAttachmentLog.attachmentWithText(navLog, "crash.txt"))
    }

    override fun onSendingSucceeded(errorReport: ErrorReport) {
    }

    /**
     * Accepts every report, so none is dropped before the confirmation step.
     */
    override fun shouldProcess(report: ErrorReport): Boolean {
        return true
    }

    override fun onSendingFailed(report: ErrorReport, e: Exception) {
    }
}

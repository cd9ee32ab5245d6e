/*
 * Wipes the app's local data once the user confirms a dialog, then restarts at institute
 * registration. bindDeleteButton attaches a click listener that opens the confirmation dialog; its
 * positive button dismisses it and runs resetAndRestart, while the negative button only dismisses
 * it. The reset records an analytics event, deletes the files in the app's files directory, clears
 * each listed store and preference set, locks the demo session, then starts the registration
 * navigation and finishes the calling activity.
 */
package app.errorhandling

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsTracker
import app.autolock.AutolockPreferences
import app.demo.DemoSession
import app.device.InstallationStore
import app.diagnostics.LogPreferences
import app.lanbevo.IncorrectAttemptCounter
import app.notification.ReadNotificationStore
import app.rating.AppRatingPreferences
import app.teo.TeoStorage
import de.prirovik.ihb.bankingapp.App
import colordisplay.ColorSchemePreferences
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixPreferences
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.BenachrichtigungenPreferences
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.NotificationPreferences
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationStorage
import de.prirovik.ihb.bankingapp.feature.registrierung.institute.RegistrierungInstituteNavigation
import de.prirovik.ihb.bankingapp.feature.qualalix.QualalixStore
import de.prirovik.ihb.mobile.app.R
import onboarding.OnboardingStorage
import app.region.SettingsAction
import java.io.File

object DataResetHelper {

    private fun clearAppData(context: Context) {
        deleteFiles(context)
        initModules(context)
        DemoSession.lock()
    }

    private fun deleteFiles(context: Context): Boolean {
        var allDeleted = true
        // listFiles returns null when the directory cannot be read, which is treated as no files
        // and leaves the result true.
        for (file in context.filesDir.listFiles() ?: emptyArray<File>()) {
            // Infix and does not short-circuit, so deletion continues after one fails; a non-empty
            // subdirectory cannot be removed this way and makes the result false.
            allDeleted = allDeleted and context.deleteFile(file.name)
        }
        return allDeleted
    }

    private fun initModules(context: Context) {
        App.ownerStore.clear()
        IncorrectAttemptCounter(context).clearCounter()
        PeldatixPreferences(context).clear()
        ColorSchemePreferences(context).clear()


        OnboardingStorage(context).clear()
        AutolockPreferences(context).clear()
        LogPreferences(context).clear()
        KonfigurationStorage(context).clear()
        QualalixStore(context).clear()
        ReadNotificationStore(context).clear()
        AppRatingPreferences(context).clear()
        InstallationStore(context).clear()
        TeoStorage(context).clear()
        NotificationPreferences.clearPreferences(context)
        BenachrichtigungenPreferences.reset(context)
    }

    private fun resetAndRestart(activity: Activity) {
        // Tracked before any data is cleared.
        AnalyticsTracker.trackEvent(SettingsAction.Event.MasterPassword.DeleteAppData)

        clearAppData(activity)
        Navigator.startNavigation(activity, RegistrierungInstituteNavigation(true))
        // Finishing after starting navigation closes the activity that showed the button, so Back
        // does not lead back to it.
        activity.finish()
    }

    fun bindDeleteButton(activity: Activity, view: View) {
        view.setOnClickListener { clickedView: View ->
            onDeleteClick(activity, clickedView)
        }
    }

    private fun onDeleteClick(activity: Activity, view: View) {
        showConfirmDialog(activity)
    }

    private fun showConfirmDialog(activity: Activity) {
        // The dialog is built on the given activity, so that activity must still be running when
        // the button is tapped.
        AlertDialog.Builder(activity)
            .setTitle(R.string.datenloeschen_title)
            .setMessage(R.string.datenloeschen_description)
            .setPositiveButton(R.string.datenloeschen_button_positive) { dialog, buttonId ->
                onConfirm(activity, dialog, buttonId)
            }
            .setNegativeButton(R.string.datenloeschen_button_negative) { dialog, buttonId ->
                onCancel(dialog, buttonId)
            }
            .show()
    }

    private fun onConfirm(activity: Activity, dialog: DialogInterface, buttonId: Int) {
        dialog.dismiss()
        resetAndRestart(activity)
    }

    private fun onCancel(dialog: DialogInterface, buttonId: Int) {
        dialog.dismiss()
    }
}

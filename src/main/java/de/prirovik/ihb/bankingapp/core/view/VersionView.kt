/*
 * Shows the app version text inside a FrameLayout. Each tap raises clickCount, and from the eighth
 * tap on a dialog offers to enable logging through LoggingPreferences. A long press asks the
 * version service for the backend version and shows it in a toast when the fetch succeeds. Both
 * listeners sit on this view itself, because inflate with a root returns that root.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.callbacks.ResultCallback2
import app.device.AppVersion
import app.di.FeatureServices
import app.errors2.AppError
import app.logging2.LoggingPreferences
import de.prirovik.ihb.bankingapp.json.Version
import de.prirovik.ihb.mobile.app.R

/**
 * VersionView
 * Displays the app version text
 **/
class VersionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val versionText: TextView
    /**
     * Counts taps for the lifetime of the view and is never reset, so taps 8, 9 and later each
     * open the dialog again.
     */
    private var clickCount = 0
    private val loggingController = LoggingPreferences(context)

    private fun maybeShowLoggingDialog(clickCount: Int) {
        // For example, the seventh tap does nothing and the eighth opens the dialog.
        if (clickCount >= 8) {
            AlertDialog.Builder(context)
                .setTitle(R.string.logging_dialog_title)
                .setMessage(R.string.logging_dialog_message)
                .setPositiveButton(R.string.generic_ok) { dialog, which ->
                    enableLogging(dialog, which)
                }
                .setNegativeButton(R.string.generic_cancel) { dialog, which ->
                    cancelDialog(dialog, which)
                }
                .show()
        }
    }

    private fun cancelDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        dialog.dismiss()
    }

    private fun enableLogging(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        // Only turns logging on. Cancelling leaves the stored setting unchanged.
        loggingController.setLoggingEnabled(true)
        dialog.dismiss()
    }

    val textView: TextView
        get() = versionText

    init {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // view here is the VersionView.
        val view = inflate(context, R.layout.view_version, this)
        versionText = view.findViewById(R.id.version)
        versionText.setText(AppVersion.getVersionText(context))
        // The long press is consumed at once, and the toast appears later when the fetch returns.
        view.setOnLongClickListener { view1 -> showBackendVersion(view1, context) }
        view.setOnClickListener { view1 -> onVersionClicked(view1) }
    }

    private fun showBackendVersion(view: View, context: Context): Boolean {
        val version = FeatureServices.versionService()
        version.fetchVersion(object : ResultCallback2<Version> {
            override fun onSuccess(result: Version) {
                // Inserts the backend version string into the version_backend format.
                val message = context.getString(R.string.version_backend, result.version)
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }

            // Errors and cancellation are ignored, so in those cases no toast appears.
            override fun onError(appError: AppError) {}
            override fun onCancelled() {}
        })
        return true
    }

    private fun onVersionClicked(view: View) {
        // The count is raised before it is checked, so the eighth tap passes 8.
        clickCount++
        maybeShowLoggingDialog(clickCount)
    }
}

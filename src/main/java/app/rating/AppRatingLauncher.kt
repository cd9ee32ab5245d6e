/*
 * Wires AppRatingController to the platform: preferences stored through the given Context, the
 * system clock, an AlertDialog whose three buttons map to Positive, Later and Negative, and store
 * navigation after a positive answer. Each call builds a new controller and runs one due-check,
 * which counts as a launch unless the dialog is shown.
 */
package app.rating

import android.content.Context
import androidx.appcompat.app.AlertDialog
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common.PlayStoreNavigation
import de.prirovik.ihb.mobile.app.R
import java.time.LocalDate

fun startRatingFlow(context: Context) {
    AppRatingController(
        appRatePreferences = AppRatingPreferences(context),
        getTodayAsDate = { LocalDate.now() },
        showAppRateDialog = { callback ->
            AlertDialog.Builder(context)
                .setTitle(R.string.ratedialog_title)
                .setMessage(R.string.ratedialog_text)
                .setPositiveButton(R.string.ratedialog_button_positive) { _, _ ->
                    callback(AppRatingResult.Positive)
                }
                .setNeutralButton(R.string.ratedialog_button_later) { _, _ ->
                    callback(AppRatingResult.Later)
                }
                .setNegativeButton(R.string.ratedialog_button_negative) { _, _ ->
                    callback(AppRatingResult.Negative)
                }
                .show()
        },
        showPlayStore = { Navigator.startNavigation(context, PlayStoreNavigation()) },
    ).showRatingPromptIfDue()
}

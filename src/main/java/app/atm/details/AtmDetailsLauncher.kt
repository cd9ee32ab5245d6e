/*
 * Opens the ATM details bottom sheet for the given details on top of the given activity.
 */
package app.atm.details

import android.app.Activity
import app.atm.mapping.AtmDetails

fun openAtmDetails(activity: Activity, details: AtmDetails) {
    AtmDetailsSheet2(activity, details).show()
}

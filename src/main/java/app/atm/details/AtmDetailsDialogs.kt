/*
 * Shows an AtmDetailsSheet built from the given activity and ATM details.
 */
package app.atm.details

import android.app.Activity
import app.atm.mapping.AtmDetails

fun showAtmDetails(
    activity: Activity,
    details: AtmDetails,
) {
    AtmDetailsSheet(activity, details).show()
}

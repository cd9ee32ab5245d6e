/*
 * Dials the number from the telephony config when the device supports telephony; otherwise it
 * shows that number in a message dialog with an explanatory text.
 */
package action

import android.content.Context
import app.features.TelephonyConfigAccess
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common.DialNavigation
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.mobile.app.R

class CallInstituteAction(appFeatureInstitutAnrufen: TelephonyConfigAccess) : Action {

    private val feature: TelephonyConfigAccess = appFeatureInstitutAnrufen

    override fun perform(context: Context) {
        // The number is read once before the branch so both paths use the same value, and the dial
        // path requires it to be non-null or the !! throws.
        val telephoneNumber = feature.configName
        if (feature.isTelephonyAvailable) {
            Navigator.startNavigation(context, DialNavigation(telephoneNumber!!))
        } else {
            // Without telephony the number is only shown to the user
            MessageHelper.showMessageDialog(context, telephoneNumber, context.getString(R.string.kontakt_anrufen_notelephony))
        }
    }
}

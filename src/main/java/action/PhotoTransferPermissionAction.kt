/*
 * Requests camera permission for the Fotoueberweisung flow. Once permission is granted, it opens
 * TorsafenAddNavigation in that autostart mode or shows an error dialog.
 */
package action

import android.content.Context
import app.device2.PermissionsCheck
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestCameraForFotoueberweisung
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenAddNavigation.AutostartMode

/**
 * The anonymous request captures the constructor's context and PermissionsCheck, so both are used
 * only when the grant callback runs, not at construction.
 */
internal class PhotoTransferPermissionAction(context: Context, hardwareFeatureGiniCapture: PermissionsCheck) :
    PermissionAction(object : PermissionRequestCameraForFotoueberweisung(context) {
            override fun onPermissionGranted() {
                // Camera permission alone is not enough; without allGranted() the user gets an error
                // dialog instead of the transfer screen.
                if (hardwareFeatureGiniCapture.allGranted()) {
                    Navigator.startNavigation(context,
                            TorsafenAddNavigation(AutostartMode.Fotoueberweisung))
                } else {
                    // This error is shown when allGranted() is false even though the camera
                    // request itself was granted.
                    MessageHelper.showErrorDialog(context, ErrorCodes.PhotoTransferErrors.requirements)
                    
                }
            }
        }
    )

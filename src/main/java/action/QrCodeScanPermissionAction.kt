/*
 * Requests camera permission for QR-code scanning and, when it is granted, opens
 * TorsafenAddNavigation in QrCode autostart mode.
 */
package action

import android.content.Context
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestCameraForQrCodeScan
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenAddNavigation.AutostartMode

internal class QrCodeScanPermissionAction(context: Context) :
   PermissionAction(object : PermissionRequestCameraForQrCodeScan(context) {
      override fun onPermissionGranted() {
         // The context passed to the constructor is captured by the anonymous request and reused
         // here to navigate.
         Navigator.startNavigation(context,
                                   TorsafenAddNavigation(AutostartMode.QrCode))
      }
   }
)

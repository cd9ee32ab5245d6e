/*
 * Camera request showing the QR-code specific message when denied; subclasses still implement
 * onPermissionGranted.
 */
package de.prirovik.ihb.bankingapp.framework.permissions;

import android.content.Context;

import de.prirovik.ihb.mobile.app.R;

public abstract class PermissionRequestCameraForQrCodeScan extends PermissionRequestCamera {
    public PermissionRequestCameraForQrCodeScan(Context context) {
        super(context, R.string.permission_rationale_message_camera_qrcode);
    }
}

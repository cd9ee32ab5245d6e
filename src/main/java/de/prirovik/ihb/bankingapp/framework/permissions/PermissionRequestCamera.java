/*
 * Fixes the requested permission to CAMERA; subclasses implement onPermissionGranted and may pass
 * their own denial message, otherwise the generic camera message is used.
 */
package de.prirovik.ihb.bankingapp.framework.permissions;

import android.Manifest;
import android.content.Context;

import de.prirovik.ihb.mobile.app.R;

public abstract class PermissionRequestCamera extends PermissionRequest {
    public PermissionRequestCamera(Context context) {
        this(context, R.string.permission_rationale_message_camera_generic);
    }

    public PermissionRequestCamera(Context context, int messageResId) {
        super(context, Manifest.permission.CAMERA, messageResId);
    }
}

/*
 * Camera permission request whose settings dialog shows the camera_foto rationale message instead
 * of the generic one.
 */
package de.prirovik.ihb.bankingapp.core.framework.permissions

import android.content.Context
import de.prirovik.ihb.mobile.app.R

abstract class PermissionRequestCameraForPhoto(context: Context) : PermissionRequestCamera(context, R.string.permission_rationale_message_camera_foto)

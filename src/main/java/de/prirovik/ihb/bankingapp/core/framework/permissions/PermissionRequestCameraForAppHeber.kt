/*
 * Abstract camera permission request that fixes the AppHeber string resource, so subclasses pass
 * only a context.
 */
package de.prirovik.ihb.bankingapp.core.framework.permissions

import android.content.Context
import de.prirovik.ihb.mobile.app.R

abstract class PermissionRequestCameraForAppHeber(context: Context) : PermissionRequestCamera(context, R.string.permission_rationale_message_camera_appheber)

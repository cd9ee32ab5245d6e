/*
 * Location permission request whose settings dialog shows the Geldautomatensuche rationale message
 * rather than the generic location text.
 */
package de.prirovik.ihb.bankingapp.core.framework.permissions

import android.content.Context
import de.prirovik.ihb.mobile.app.R

abstract class PermissionRequestLocationForGeldautomatensuche(context: Context) : PermissionRequestLocation(context, R.string.permission_rationale_message_location_geldautomatensuche)

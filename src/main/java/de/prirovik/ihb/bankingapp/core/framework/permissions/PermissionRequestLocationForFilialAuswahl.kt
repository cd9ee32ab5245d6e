/*
 * Location permission request whose settings dialog shows the filialauswahl rationale message
 * rather than the generic location text.
 */
package de.prirovik.ihb.bankingapp.core.framework.permissions

import android.content.Context
import de.prirovik.ihb.mobile.app.R

abstract class PermissionRequestLocationForFilialAuswahl(context: Context) : PermissionRequestLocation(context, R.string.kontakt_terminvereinbarung_filialauswahl_locationrational)

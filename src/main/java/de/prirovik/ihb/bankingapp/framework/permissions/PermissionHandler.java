/*
 * Deprecated bridge to PermissionsOld: it holds the rationale dialog texts and is itself the
 * Command run once the permission is granted, forwarding a fragment's permission result so
 * PermissionsOld decides between running it and showing the rationale.
 */
package de.prirovik.ihb.bankingapp.framework.permissions;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Ein {@link PermissionHandler} wickelt alles nötige ab um die Permission-Requests
 * durchzuführen.
 *
 */
@Deprecated
public abstract class PermissionHandler implements PermissionsOld.Command {
	public final PermissionsOld.Rationale rationale;

	/**
	 * Builds the rationale from a message string resource id.
	 */
	public PermissionHandler(Context context, int rationaleMessage) {
		this(new PermissionsOld.Rationale(context, rationaleMessage));
	}

	public PermissionHandler(PermissionsOld.Rationale rationale) {
		this.rationale = rationale;
	}

	public void onRequestPermissionsResult(Fragment fragment, int requestCode, int[] grantResults) {
		PermissionsOld.handlePermissionsResult(fragment, requestCode, grantResults, rationale, this);
	}
}

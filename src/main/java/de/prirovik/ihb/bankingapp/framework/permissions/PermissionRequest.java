/*
 * Describes one runtime permission request: the permission name, a denial message resource, and
 * callbacks for each outcome. Subclasses decide what happens once granted; on either kind of
 * denial the default shows a dialog offering to open the app's system settings through Navigator
 * and AppSettingsNavigation. Permissions.requestPermission drives the flow.
 */
package de.prirovik.ihb.bankingapp.framework.permissions;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import de.prirovik.ihb.bankingapp.framework.Navigator;
import de.prirovik.ihb.bankingapp.framework.navigation.extern.system.settings.AppSettingsNavigation;
import de.prirovik.ihb.mobile.app.R;

public abstract class PermissionRequest {
    /**
     * Used both to build the dialog and to start the settings navigation.
     */
    private final Context context;
    private final String permission;
    private final int messageResId;

    public PermissionRequest(Context context, String permission, int messageResId) {
        this.context = context;
        this.permission = permission;
        this.messageResId = messageResId;
    }

    private void showSettingsDialog() {
        final PermissionRequest request = this;
        new AlertDialog.Builder(context)
                .setTitle(R.string.permission_denied_title)
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(messageResId)
                .setPositiveButton(R.string.permission_denied_button_positive, (dialog, which) -> request.startSettings())
                .setNegativeButton(R.string.permission_denied_button_negative, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void startSettings() {
        Navigator.startNavigation(context, new AppSettingsNavigation());
    }

    public String getPermission() {
        return permission;
    }

    /**
     * Called directly by Permissions.requestPermission when the permission is already held.
     */
    public abstract void onPermissionGranted();

    /**
     * Both denial paths show the same settings dialog; override either to react differently.
     */
    public void onPermissionDenied() {
        showSettingsDialog();
    }

    public void onPermissionDeniedPermanently() {
        showSettingsDialog();
    }
}

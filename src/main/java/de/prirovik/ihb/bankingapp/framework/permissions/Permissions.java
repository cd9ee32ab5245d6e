/*
 * Entry point for the current permission flow: it runs a request's granted callback at once if the
 * permission is held, otherwise parks the request on the NavigatorActivity and asks the system.
 */
package de.prirovik.ihb.bankingapp.framework.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;

public class Permissions {
    /**
     * One code shared by every request made through this class.
     */
    public static final int REQUEST_CODE = 101;

    private static boolean isPermissionGranted(Context context, PermissionRequest request) {
        return ContextCompat.checkSelfPermission(context, request.getPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(NavigatorActivity activity, PermissionRequest request) {
        if (isPermissionGranted(activity, request)) {
            request.onPermissionGranted();
        } else {
            // Stored on the activity before the system dialog opens, since the answer arrives
            // later through the activity rather than through this call.
            activity.setPermissionRequest(request);
            ActivityCompat.requestPermissions(activity, new String[]{request.getPermission()}, REQUEST_CODE);
        }
    }
}

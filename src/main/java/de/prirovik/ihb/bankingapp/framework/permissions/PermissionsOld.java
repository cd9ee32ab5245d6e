/*
 * Deprecated fragment-based permission flow for camera and fine location. withCamera and
 * withGeolocation run the Command immediately if the permission is held and otherwise ask through
 * the fragment; the answer is then passed to handlePermissionsResult, which maps the request code
 * back to its permission. On grant the Command runs; on refusal a rationale dialog can ask again,
 * and the optional DeniedHandler learns whether the refusal was permanent or came from dismissing
 * the rationale.
 */
package de.prirovik.ihb.bankingapp.framework.permissions;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import de.prirovik.ihb.mobile.app.R;

@Deprecated
public class PermissionsOld {
    /**
     * The request code is the only link from a result back to its permission;
     * handlePermissionsResult ignores any other code.
     */
    public static final int PERMISSION_REQUEST_CAMERA = 23;
    public static final int PERMISSION_REQUEST_FINE_LOCATION = 24;

    private static void handle(Fragment fragment, int requestCode, int[] grantResults, String permission, Rationale rationale, Command command, DeniedHandler deniedHandler) {
        // Only the first result is read, as every request here asks for a single permission; an
        // empty array, which Android delivers when the request is interrupted, counts as refused.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            command.execute();
        } else {
            // This is false after the user chose not to be asked again, so that case is reported
            // as a permanent denial; true means a plain refusal worth explaining.
            if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permission)) {
                showRationale(fragment, new String[]{permission}, requestCode, rationale, deniedHandler);
            } else {
                // Without a DeniedHandler a permanent refusal passes silently.
                if (deniedHandler != null) {
                    deniedHandler.onDenied(true);
                }
            }
        }
    }

    /**
     * Overload for callers that need no denial callback.
     */
    public static void handlePermissionsResult(Fragment fragment, int requestCode, int[] grantResults, Rationale rationale, Command command) {
        handlePermissionsResult(fragment, requestCode, grantResults, rationale, command, null);
    }

    public static void handlePermissionsResult(Fragment fragment, int requestCode, int[] grantResults, Rationale rationale, Command command, DeniedHandler deniedHandler) {
        String permission;
        // Example: requestCode 24 selects ACCESS_FINE_LOCATION; requestCode 101 from Permissions
        // hits the default branch and returns without any callback.
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                permission = Manifest.permission.CAMERA;
                break;
            case PERMISSION_REQUEST_FINE_LOCATION:
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            default:
                return;
        }
        handle(fragment, requestCode, grantResults, permission, rationale, command, deniedHandler);
    }

    /**
     * The positive button asks again through the same fragment with the same request code, so the
     * new answer arrives with that code and the rationale can appear again.
     */
    private static void showRationale(final Fragment fragment, final String[] permissions, final int requestCode, Rationale rationale, final DeniedHandler deniedHandler) {
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(rationale.title)
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(rationale.message)
                .setPositiveButton(rationale.positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fragment.requestPermissions(permissions, requestCode);
                    }
                })
                .setNegativeButton(rationale.negativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismissing the rationale reports a non-permanent denial.
                        if (deniedHandler != null) {
                            deniedHandler.onDenied(false);
                        }
                    }
                })
                .show();
    }

    /**
     * Erstellt alles für die Verwendung der Kamera notwendige.
     *
     * @param fragment Referenz auf das Fragment in welchem die Permission angefordert wird.
     * @param command  Wird ausgeführt, wenn die Permission bereits erteilt ist.
     */
    public static void withCamera(final Fragment fragment, final Command command) {
        // The Command runs here only if the permission is already granted; after a fresh request
        // it runs only when the result is later passed to handlePermissionsResult with
        // PERMISSION_REQUEST_CAMERA.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Fragment.requestPermissions delivers the answer to this fragment's
            // onRequestPermissionsResult rather than the activity's.
            fragment.requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CAMERA);
        } else {
            command.execute();
        }
    }

    /**
     * Erstellt alles für die Standort-Ermittlung über GPS notwendige.
     *
     * @param fragment Referenz auf das Fragment in welchem die Permission angefordert wird.
     * @param command  Wird ausgeführt, wenn die Permission bereits erteilt ist.
     */
    public static void withGeolocation(final Fragment fragment, final Command command) {
        // Same pattern as withCamera, using ACCESS_FINE_LOCATION and
        // PERMISSION_REQUEST_FINE_LOCATION.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSION_REQUEST_FINE_LOCATION);
        } else {
            command.execute();
        }
    }

    /**
     * Action run once the permission is available.
     */
    public interface Command {
        void execute();
    }

    /**
     * permanently is true when the system will not ask again, false when the user dismissed the
     * rationale dialog.
     */
    public interface DeniedHandler {
        void onDenied(boolean permanently);
    }

    /**
     * Texts of the rationale dialog, resolved to strings when the object is built.
     */
    public static class Rationale {
        private final String title;
        private final String message;
        private final String positiveButton;
        private final String negativeButton;

        /**
         * Only the message varies; the title and button labels come from shared resources.
         */
        public Rationale(Context context, int messageResId) {
            this(
                    context.getString(R.string.permission_rationale_title),
                    context.getString(messageResId),
                    context.getString(R.string.permission_rationale_positive),
                    context.getString(R.string.permission_rationale_negative)
            );
        }

        public Rationale(String title, String message, String positiveButton, String negativeButton) {
            this.title = title;
            this.message = message;
            this.positiveButton = positiveButton;
            this.negativeButton = negativeButton;
        }
    }
}

package de.prirovik.ihb.bankingapp.framework.navigation.extern.system.camera;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import de.prirovik.ihb.bankingapp.framework.navigation.extern.ExternActivityNavigation;

import java.io.File;

/**
 * The external navigation transition for capturing an image with the camera app.
 * It creates an image capture intent that writes the image into a file supplied by the provision.
 */
public class CameraNavigation extends ExternActivityNavigation {

    /**
     * The provision implementation used to create Files/Uri's for saving the image
     */
    private final CameraNavigationProvision provision;

    /**
     * The temporary file for saving the image.
     * It can also be retrieved from the {@link CameraExternResultCallback} after the camera activity closed.
     */
    private File file;


    /**
     * Below Lollipop the grant flag alone does not reach the EXTRA_OUTPUT uri.
     */
    private void addFlagGrantWriteUriPermission(Context context, Intent intent, Uri fileUri) {
        // Grant write permission for the uri; on old versions it is granted to every resolved activity manually
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Jelly Bean there is no clip data, so each activity that can handle the intent
            // gets an explicit grant, and no flag is added.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                PackageManager pm = context.getPackageManager();

                for (ResolveInfo resolveInfo : pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    context.grantUriPermission(resolveInfo.activityInfo.packageName, fileUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                return;
            }
            // Attach the uri as clip data so the grant flag applies to it
            intent.setClipData(ClipData.newUri(context.getContentResolver(), "", fileUri));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public CameraNavigation(CameraNavigationProvision provision) {
        this.provision = provision;
    }

    @Override
    public Intent createIntent(Context context) {
        // Create new empty file
        file = provision.onCreateFile();

        // Create the uri
        Uri fileUri = provision.onCreateUri(file);

        // Create the intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the image into this uri instead of returning it in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        // Add permissions to write into the file
        addFlagGrantWriteUriPermission(context, intent, fileUri);
        return intent;
    }

    public File getFile() {
        return file;
    }

    public CameraNavigationProvision getProvision() {
        return provision;
    }
}

package de.prirovik.ihb.bankingapp.framework.navigation.extern.system.camera;

import android.content.Intent;

import de.prirovik.ihb.bankingapp.framework.activity.result.ExternResultCallback;
import de.prirovik.ihb.bankingapp.framework.navigation.BaseNavigation;

import java.io.File;

/**
 * The abstract result callback class for the {@link CameraNavigation} navigation transition.
 * It extends {@link ExternResultCallback}.
 * It allows the navigator to listen for the transition result (success/cancel/etc.) and handles cleanup like
 * temporary file deletion, etc.
 */
public abstract class CameraExternResultCallback implements ExternResultCallback {

    /**
     * Will be set by the navigator to the current {@link CameraNavigation} instance.
     */
    private CameraNavigation cameraNavigation;


    /**
     * Requires setStartNavigation to have been called first; the navigation supplies the file.
     */
    @Override
    public final void onCancel() {
        onCancel(cameraNavigation.getFile());
    }

    /**
     * By default deletes the temporary file; overriding without calling super keeps it.
     */
    protected void onCancel(File file) {
        // Delete the temporary file
        cameraNavigation.getProvision().onDeleteFile(file);
    }

    /**
     * The Intent data is ignored, since the image was written to the file given in the capture
     * intent.
     */
    @Override
    public final void onResult(Intent data) {
        onSuccess(cameraNavigation.getFile());
    }

    protected abstract void onSuccess(File capturedImage);

    @Override
    public void setStartNavigation(BaseNavigation baseNavigation) {
        this.cameraNavigation = (CameraNavigation) baseNavigation;
    }

}

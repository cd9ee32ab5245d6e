package de.prirovik.ihb.bankingapp.framework.navigation.extern.system.camera;

import android.net.Uri;

import java.io.File;

/**
 * The provision (facade) needed in the {@link CameraNavigation} navigation transition for creating and maintaining the
 * temporary file needed for saving the captured image from the camera.
 */
public interface CameraNavigationProvision {

    /**
     * Creates a new empty temporary file.
     * It is used to save the captured image.
     * The file will be deleted by calling
     * {@link #onDeleteFile(File)} when the user canceled the activity.
     * @return The file.
     */
    File onCreateFile();

    /**
     * Creates a uri for the given file.
     * @param file The file
     * @return The uri
     */
    Uri onCreateUri(File file);

    /**
     * Deletes the given file.
     * This function is called by the
     * {@link CameraExternResultCallback#onCancel()} method.
     * @param file The file
     */
    void onDeleteFile(File file);
}

/*
 * Callbacks the camera navigation uses to create the target file, expose it as a Uri, and delete
 * it.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.camera

import android.net.Uri
import java.io.File

interface CameraNavigationProvision {
    fun onCreateFile(): File?
    fun onCreateUri(createdFile: File): Uri
    fun onDeleteFile(createdFile: File)
}

/*
 * Builds the camera capture Intent: the provision creates a file and a Uri for it, the camera is
 * told to write there, and the file is kept so CameraExternResultCallback can later use or delete
 * it.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation
import java.io.File

class CameraNavigation(val provision: CameraNavigationProvision) : ExternActivityNavigation() {
    var file: File? = null
        private set

    override fun createIntent(context: Context): Intent {
        val file = provision.onCreateFile()
        this.file = file
        // The provision must return a file here; a null from onCreateFile throws at this line.
        val uri = provision.onCreateUri(file!!)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Lets the camera app write to the content Uri that the provision supplied.
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return cameraIntent
    }
}

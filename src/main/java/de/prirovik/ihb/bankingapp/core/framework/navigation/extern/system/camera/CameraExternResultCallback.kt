/*
 * Result handler for a camera capture: it keeps the CameraNavigation that started the capture,
 * passes that navigation's file to onSuccess on a result, and deletes the file through the
 * provision on cancel. setStartNavigation must run before onCancel or onResult, because both read
 * the lateinit field and the cast fails for any other navigation type.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.camera

import android.content.Intent
import androidx.annotation.CallSuper
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ExternResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation
import java.io.File

abstract class CameraExternResultCallback : ExternResultCallback {

    private lateinit var cameraNavigation: CameraNavigation

    override fun onCancel() {
        onCancel(cameraNavigation.file)
    }

    @CallSuper
    protected open fun onCancel(file: File?) {
        if (file != null) {
            cameraNavigation.provision.onDeleteFile(file)
        }
    }

    /**
     * The returned Intent is ignored, since the image goes to the file whose Uri was sent as
     * EXTRA_OUTPUT.
     */
    override fun onResult(intent: Intent) {
        onSuccess(cameraNavigation.file)
    }

    protected abstract fun onSuccess(file: File?)

    override fun setStartNavigation(navigation: BaseNavigation) {
        cameraNavigation = navigation as CameraNavigation
    }
}

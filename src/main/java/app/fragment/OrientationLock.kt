package app.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration

import de.prirovik.ihb.bankingapp.core.util.DeviceUtils

/**
 * Orientierungssperre für das HomeFragment.
 * Ist die gemessene Bildschirmbreite kleiner als 600 dp, wird die Activity
 * auf Portrait festgelegt.
 */
object OrientationLock {

    /**
     * 600 dp is the threshold; for example a phone measuring 411 dp on its short side is locked to
     * portrait, while a tablet with 800 dp is not.
     */
    fun lockPortraitIfNarrow(fragment: HomeFragment) {
        if (getScreenWidthDp(fragment) < 600f) {
            fragment.requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Returns orientation control to the system; call it when leaving, or the lock would outlive
     * the fragment.
     */
    fun unlockOrientation(fragment: HomeFragment) {
        fragment.requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Measures the short side of the screen in dp, independent of the current rotation.
     */
    private fun getScreenWidthDp(fragment: HomeFragment): Float {
        val bounds = DeviceUtils.getScreenBounds(fragment.context)
        val orientation = fragment.resources.configuration.orientation
        val px: Int
        px = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Im Querformat die Höhe verwenden, damit die kürzere Seite gemessen wird.
            bounds.height()
        } else {
            bounds.width()
        }
        return DeviceUtils.pxToDp(px).toFloat()
    }
}

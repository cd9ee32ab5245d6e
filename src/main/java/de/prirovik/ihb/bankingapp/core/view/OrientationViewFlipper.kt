/*
 * Uses the flipper's first child as the portrait layout and its second child as the landscape
 * layout. The choice between them follows the device orientation reported by DeviceUtils.
 * getOrientation reads the state back from displayedChild, not from the configuration.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import kotlin.jvm.JvmOverloads

class OrientationViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AutoHeightViewFlipper(context, attrs) {

    fun updateFromConfiguration() {
        applyOrientation(DeviceUtils.getOrientation(context))
    }

    /**
     * A displayedChild other than 0 or 1 maps to ORIENTATION_UNDEFINED.
     */
    fun getOrientation() = when {
        isPortrait() -> Configuration.ORIENTATION_PORTRAIT
        isLandscape() -> Configuration.ORIENTATION_LANDSCAPE
        else -> Configuration.ORIENTATION_UNDEFINED
    }

    fun applyOrientation(orientation: Int) {
        // Any other value, such as ORIENTATION_UNDEFINED, leaves the shown child unchanged.
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                displayedChild = 0
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                displayedChild = 1
            }
        }
    }

    fun isLandscape() = displayedChild == 1

    fun isPortrait() = displayedChild == 0

    fun refreshOrientation() {
        updateFromConfiguration()
    }

    companion object

}

/*
 * Connects an icon to the updater of a listener, one new updater per call.
 */
package badges

import android.widget.ImageView
import ui.toolbar.ToolbarAttachListener

/**
 * Ties a [ToolbarAttachListener] to an icon view, so the icon is kept up to date while it is
 * attached to a window.
 */
object PopoverBadgeHelper {

    fun attach(icon: ImageView, listener: ToolbarAttachListener) {
        val updater = listener.createIconUpdater(icon)
        icon.addOnAttachStateChangeListener(updater)
        // An icon that is already attached gets no new attach event, so the updater is started by
        // hand.
        if (icon.isAttachedToWindow) {
            updater.onViewAttachedToWindow(icon)
        }
    }
}

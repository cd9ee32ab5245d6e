/*
 * The single factory method receives the icon and returns the attach-state listener that updates
 * it; implementations must themselves be Serializable.
 */
package ui.toolbar

import android.view.View
import android.widget.ImageView
import java.io.Serializable

/**
 * Keeps a toolbar icon up to date while it is shown. Serializable, as the menu items that carry it
 * are; the state of each shown icon lives in the listener created for it.
 */
interface ToolbarAttachListener : Serializable {

    fun createIconUpdater(icon: ImageView): View.OnAttachStateChangeListener
}

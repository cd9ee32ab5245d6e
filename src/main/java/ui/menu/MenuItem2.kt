/*
 * One toolbar menu entry: icon and text resources plus the action that performAction runs, given
 * directly or built from a navigation target.
 */
package ui.menu

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import action.Action
import action.NavigationAction
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation
import java.io.Serializable
import ui.toolbar.ToolbarAttachListener

class MenuItem2 : Serializable {
    @DrawableRes
    val icon: Int
    @StringRes
    val text: Int
    /**
     * Private, so callers can trigger it only through performAction with a Context.
     */
    private val toolbarAction: Action
    /**
     * May be null; both constructors default it to null.
     */
    val attachListener: ToolbarAttachListener?

    constructor(
        @DrawableRes icon: Int,
        @StringRes text: Int,
        navigation: BaseNavigation,
        toolbarAttachListener: ToolbarAttachListener? = null
    ) : this(icon, text, NavigationAction(navigation), toolbarAttachListener)

    /**
     * Every instance is set up here; the navigation constructor wraps its target in a
     * NavigationAction and delegates to this one.
     */
    constructor(
        @DrawableRes icon: Int,
        @StringRes text: Int,
        toolbarAction: Action,
        attachListener: ToolbarAttachListener? = null
    ) {
        this.icon = icon
        this.text = text
        this.toolbarAction = toolbarAction
        this.attachListener = attachListener
    }

    fun performAction(context: Context) {
        toolbarAction.perform(context)
    }
}

/*
 * Swaps a toolbar icon between two drawables by the unread count in the user cache. The updater it
 * creates listens to that count only while the icon is attached to a window, and redraws the icon
 * on each attach and each change.
 */
package badges

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.Observable
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.json.KukoAnzahlUngeleseneNachrichten
import ui.toolbar.ToolbarAttachListener

/**
 * Shows [iconAvailable] instead of [icon] while the logged-in user has unread messages (the count
 * of the session's unread messages model).
 */
class PopoverBadge(
    @DrawableRes private val icon: Int,
    @DrawableRes private val iconAvailable: Int
) : ToolbarAttachListener {

    override fun createIconUpdater(icon: ImageView): View.OnAttachStateChangeListener {
        // One object is both the attach listener and the property callback, so the instance
        // registered on attach is the same one removed on detach.
        return object : View.OnAttachStateChangeListener, Observable.OnPropertyChangedCallback() {

            /**
             * Read once when the updater is created. With no user cache it stays null, nothing is
             * registered and the icon always shows the plain drawable.
             */
            private val unread = App.settings.getUserCache()?.cacheStore?.anzahlUngelesene

            override fun onViewAttachedToWindow(view: View) {
                unread?.observableSuccess?.addOnPropertyChangedCallback(this)
                update(icon, unread?.value)
            }

            override fun onViewDetachedFromWindow(view: View) {
                unread?.observableSuccess?.removeOnPropertyChangedCallback(this)
            }

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                update(icon, unread?.value)
            }
        }
    }

    private fun update(view: ImageView, unread: KukoAnzahlUngeleseneNachrichten?) {
        // A null count counts as zero: 0 or null shows icon, 3 shows iconAvailable.
        view.setImageResource(if ((unread?.anzahl ?: 0) > 0) iconAvailable else icon)
    }
}

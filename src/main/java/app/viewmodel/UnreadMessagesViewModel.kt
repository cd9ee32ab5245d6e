/*
 * Keeps the unread-message count in a ResultHolder that views observe. startListening registers a
 * reload listener for message events and loads once. After that, each event reloads through
 * refresh until stopListening unregisters the listener.
 */
package app.viewmodel

import app.di.FeatureServices
import app.events.EventType
import app.events.ReloadListener
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.util.Refreshable
import de.prirovik.ihb.bankingapp.json.KukoAnzahlUngeleseneNachrichten

/**
 * Number of unread messages of the user; loaded when listening starts and again on every message
 * event until listening stops.
 */
class UnreadMessagesViewModel : Refreshable {

    val anzahlUngelesene = ResultHolder<KukoAnzahlUngeleseneNachrichten>()

    /**
     * Built with this view model as its Refreshable, and it reacts to Nachricht events.
     */
    private val nachrichtListener = ReloadListener(EventType.Nachricht, this)

    fun startListening() {
        App.NOTIFICATION.addListener(nachrichtListener)
        refresh()
    }

    fun stopListening() {
        App.NOTIFICATION.removeListener(nachrichtListener)
    }

    override fun refresh() {
        // The count is delivered through anzahlUngelesene, which is handed to the facade rather
        // than returned.
        FeatureServices.solnonorFacade().loadUnreadCount(anzahlUngelesene)
    }
}

/*
 * Holds the unread notifications shown on screen and applies the user's actions to them.
 * loadUnread must run first to fill the working list. Deleting one notification or marking all of
 * them records each affected notification as read by its hash. Each change then pushes the list to
 * the view. The view is closed once no notifications remain, and always after markAllAsRead.
 */
package de.prirovik.ihb.bankingapp.feature.servicenotifications

import app.notification.ReadNotificationStore
import app.notification.ServiceNotification
import app.notification.hashNotification

class ServiceNotificationsPresenter(
        private val readPreferences: ReadNotificationStore,
        private val showServiceNotifications: (List<ServiceNotification>) -> Unit,
        private val finishFragment: () -> Unit) {

    /**
     * Set only by loadUnread; any other method called earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit private var currentServiceNotifications: MutableList<ServiceNotification>

    private fun finishIfEmpty() {
        if (currentServiceNotifications.isEmpty()) {
            finishFragment()
        }
    }

    fun markAllAsRead() {
        for (serviceNotification in currentServiceNotifications) {
            markAsRead(serviceNotification)
        }

        // Cleared after the loop, so iteration never runs over a list being changed.
        currentServiceNotifications.clear()
        showNotifications()
        // Finishes unconditionally, because the list is empty at this point.
        finishFragment()
    }

    fun deleteNotification(serviceNotification: ServiceNotification) {
        // Removes the first equal element. If none matches, the list stays unchanged, but the
        // notification is still marked read.
        currentServiceNotifications.remove(serviceNotification)
        markAsRead(serviceNotification)
        showNotifications()
        finishIfEmpty()
    }

    fun loadUnread(unreadServiceNotifications: List<ServiceNotification>) {
        // A mutable copy, so removals never change the caller's list.
        this.currentServiceNotifications = unreadServiceNotifications.toMutableList()
        showNotifications()
    }

    private fun markAsRead(serviceNotification: ServiceNotification) {
        readPreferences.markRead(serviceNotification.hashNotification)
    }

    private fun showNotifications() {
        // Passes the live working list rather than a copy, so the receiver sees later removals in
        // the same list object.
        showServiceNotifications(this.currentServiceNotifications)
    }
}

/*
 * Turns a hint list into notifications, optionally hides those whose hash is stored as read, drops
 * stored hashes no longer delivered, and passes the result to the navigation callback only when it
 * is not empty. Each present call both reads and rewrites the read store.
 */
package servicenotifications

import app.notification.ReadNotificationStore
import app.notification.ServiceNotification
import app.notification.hashNotification
import de.prirovik.ihb.bankingapp.json.HinweiseList

internal class ServiceNotificationsPresenter(
        serviceNotificationsReadPreferences: ReadNotificationStore,
        startServiceNotificationsNavigation: (List<ServiceNotification>) -> Unit
) {
    private val navigation: (List<ServiceNotification>) -> Unit = startServiceNotificationsNavigation
    private val preferences: ReadNotificationStore = serviceNotificationsReadPreferences

    // Keeps only the stored read markers whose notifications are still delivered.
    private fun pruneStoredIds(serviceNotifications: List<ServiceNotification>) {
        val hashIds = serviceNotifications.map {
            it.hashNotification
        }

        // Example: stored hashes a, b, c and current notifications hashing to b and d leave only b
        // stored.
        preferences.hashIds.filter { hashIds.contains(it) }.let {
            preferences.hashIds = it
        }
    }

    private fun unreadOnly(notifications: List<ServiceNotification>): List<ServiceNotification> =
        preferences.hashIds.let { hashIds ->
            notifications.filter {
                val hashNotification = it.hashNotification
                !hashIds.contains(hashNotification)
            }
        }

    fun present(hinweiseList: HinweiseList, hideRead: Boolean) {
            hinweiseList.toNotifications().let { serviceNotifications ->
                if (hideRead) {
                    unreadOnly(serviceNotifications)
                } else {
                    serviceNotifications
                }.also {
                    // Prunes against the full list, not the filtered one, so the markers of hidden
                    // read notifications are kept.
                    pruneStoredIds(serviceNotifications)
                }
            }.takeIf {
                // An empty list, including one where hideRead removed every notification, starts
                // no navigation.
                it.isNotEmpty()
            }?.also(navigation)
    }

    private fun HinweiseList.toNotifications() = hinweise.map { ServiceNotification(it.titel, it.beschreibung) }
}

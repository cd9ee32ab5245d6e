/*
 * Opens the service notifications screen for a hint list by building a presenter on the context's
 * read store, whose callback starts ServiceNotificationsNavigation with the shown list and
 * highlightUnread, then presenting the hints.
 */
package servicenotifications

import android.content.Context
import app.notification.ReadNotificationStore
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.servicenotifications.ServiceNotificationsNavigation
import de.prirovik.ihb.bankingapp.json.HinweiseList

fun start(context: Context, hints: HinweiseList, hideRead: Boolean, highlightUnread: Boolean) =
    ServiceNotificationsPresenter(
            ReadNotificationStore(context), {
        Navigator.startNavigation(context, ServiceNotificationsNavigation(it, highlightUnread))
    }).run {
        present(hints, hideRead)
    }

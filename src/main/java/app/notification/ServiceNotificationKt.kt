/*
 * Identifies a notification by the sha1 of its title and description joined without a separator.
 */
package app.notification

import app.util.sha1

val ServiceNotification.hashNotification: String
    get() = (titel + beschreibung).sha1()

/*
 * Holds a notification's title and description, and equality compares both.
 */
package app.notification

data class ServiceNotification(val titel: String, val beschreibung: String)

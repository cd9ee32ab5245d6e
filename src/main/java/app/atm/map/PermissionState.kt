/*
 * Three singletons; the functions of LocationPermissions produce only Granted and Denied.
 */
package app.atm.map

/**
 * Whether the location permission is held: Granted, Denied, or Unknown when it cannot be told.
 */
sealed class PermissionState {
    object Granted : PermissionState()
    object Denied : PermissionState()
    object Unknown : PermissionState()
}

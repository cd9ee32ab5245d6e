/*
 * Holds the screen state: either active or inactive.
 */
package app.atm.map

sealed class ScreenState {
    object Active : ScreenState()
    object Inactive : ScreenState()
}

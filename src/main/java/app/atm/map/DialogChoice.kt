/*
 * Two singleton objects; each answer exists exactly once and carries no data.
 */
package app.atm.map

/**
 * The button the user pressed in the location explanation dialog.
 */
sealed class DialogChoice {
    object Confirmed : DialogChoice()
    object Cancelled : DialogChoice()
}

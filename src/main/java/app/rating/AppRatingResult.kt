/*
 * The three answers the rating dialog can pass back to the controller.
 */
package app.rating

sealed class AppRatingResult {
    object Positive : AppRatingResult()
    object Negative : AppRatingResult()
    object Later : AppRatingResult()
}

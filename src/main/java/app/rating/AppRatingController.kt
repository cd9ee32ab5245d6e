/*
 * Decides on each call whether the rating dialog is due, using a launch count, a rated flag and a
 * start date kept in AppRatingPreferences as its only state. showRatingPromptIfDue records a start
 * date on first use and counts a launch when no prompt is due. Otherwise it shows the injected
 * dialog, and any answer resets the start date to that day.
 */
package app.rating

import java.time.LocalDate

class AppRatingController(
    private val appRatePreferences: AppRatingPreferences,
    private val getTodayAsDate: () -> LocalDate,
    private val showAppRateDialog: ((AppRatingResult) -> Unit) -> Unit,
    private val showPlayStore: () -> Unit,
) {

    /**
     * The comparison in isAfterMonths is strict: with a start of 15 January and one month, 15
     * February gives false and 16 February gives true.
     */
    private fun isMonthsPassedSince(date: LocalDate, months: Long): Boolean {
        val today = getTodayAsDate()
        return isAfterMonths(today, date, months)
    }

    private fun isOneMonthPassed(): Boolean =
        isMonthsPassedSince(appRatePreferences.getInitialDateOrDefault(getTodayAsDate()), 1)

    private fun isSixMonthsPassed(): Boolean =
        isMonthsPassedSince(appRatePreferences.getInitialDateOrDefault(getTodayAsDate()), 6)

    /**
     * Later wipes every stored value, including the rated flag and the launch count, so the next
     * prompt again needs six counted launches and a month.
     */
    private fun postponeRating(today: LocalDate) {
        appRatePreferences.clear()
        appRatePreferences.setInitialDate(today)
    }

    private fun completeRating(today: LocalDate) {
        appRatePreferences.markRatingDone()
        appRatePreferences.setInitialDate(today)
    }

    private fun shouldShowAfterLaunches(): Boolean =
        !appRatePreferences.hasRated &&
                appRatePreferences.launchCounter >= 6 &&
                isOneMonthPassed()

    private fun ratedSixMonthsAgo(): Boolean =
        appRatePreferences.hasRated &&
                isSixMonthsPassed()

    private val shouldShowRatingPrompt: Boolean
        get() = shouldShowAfterLaunches() || ratedSixMonthsAgo()

    fun showRatingPromptIfDue() {
        val today = getTodayAsDate()
        if (!appRatePreferences.hasInitialDate()) {
            appRatePreferences.setInitialDate(today)
        }

        if (!shouldShowRatingPrompt) {
            appRatePreferences.incrementLaunchCounter()
            return
        }

        // today was read before the dialog opened, so the new start date is the day it was shown,
        // not the day it was answered.
        showAppRateDialog { result ->
            when (result) {
                AppRatingResult.Positive -> {
                    completeRating(today)
                    showPlayStore()
                }

                AppRatingResult.Negative -> {
                    completeRating(today)
                }

                AppRatingResult.Later -> {
                    postponeRating(today)
                }
            }
        }
    }
}

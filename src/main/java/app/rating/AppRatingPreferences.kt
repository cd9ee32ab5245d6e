/*
 * Keeps the rating state as three values in a PreferenceStore: a launch counter, a rated flag and
 * a start date stored as epoch milliseconds.
 */
package app.rating

import android.content.Context
import app.preferences.PreferenceStore
import app.preferences.SharedPreferencesStore
import app.util.toEpochMillis
import app.util.toLocalDate
import java.time.LocalDate

class AppRatingPreferences(
    private val preferences: PreferenceStore,
) {
    constructor(context: Context) :
        this(SharedPreferencesStore(context, PREFERENCES_NAME))

    val launchCounter: Int
        get() = preferences.readInt(KEY_LAUNCH_COUNTER, DEFAULT_LAUNCH_COUNTER)

    val hasRated: Boolean
        get() = preferences.readBoolean(KEY_RATING_DONE, DEFAULT_RATING_DONE)

    /**
     * A stored date counts only when it is above the default 0, so an unset key and a stored 0
     * both read as absent.
     */
    fun hasInitialDate(): Boolean =
        preferences.readLong(KEY_INITIAL_DATE, DEFAULT_INITIAL_DATE) > DEFAULT_INITIAL_DATE

    /**
     * With no stored date, today's value is used, so the month checks compare today with itself
     * and come out false.
     */
    fun getInitialDateOrDefault(today: LocalDate): LocalDate =
        preferences.readLong(
            KEY_INITIAL_DATE,
            today.toEpochMillis(),
        ).toLocalDate()

    fun incrementLaunchCounter() {
        preferences.writeInt(KEY_LAUNCH_COUNTER, launchCounter + 1)
    }

    fun setInitialDate(date: LocalDate) {
        preferences.writeLong(KEY_INITIAL_DATE, date.toEpochMillis())
    }

    fun markRatingDone() {
        preferences.writeBoolean(KEY_RATING_DONE, true)
    }

    /**
     * Clears the entire underlying store, so any other keys in it are removed as well.
     */
    fun clear() {
        preferences.clear()
    }

    companion object {
        private const val PREFERENCES_NAME = "appRating"

        private const val KEY_LAUNCH_COUNTER = "launchCounter"
        private const val KEY_INITIAL_DATE = "initialDate"
        private const val KEY_RATING_DONE = "ratingDone"

        private const val DEFAULT_LAUNCH_COUNTER = 0
        private const val DEFAULT_INITIAL_DATE = 0L
        private const val DEFAULT_RATING_DONE = false
    }

}

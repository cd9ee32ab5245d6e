/*
 * Keeps one boolean under the key "onboardingDone" in a preference store named "onboarding". Each
 * access reads or writes the store directly, and clear empties the whole store.
 */
package onboarding

import android.content.Context
import app.preferences.SharedPreferencesStore

/**
 * Remembers in the "onboarding" preferences whether the app intro has been shown to the end.
 */
class OnboardingStorage(context: Context) {

    private val preferences = SharedPreferencesStore(context, "onboarding")

    var isOnboardingDone: Boolean
        get() = preferences.readFlag("onboardingDone")
        set(onboardingDone) = preferences.writeBoolean("onboardingDone", onboardingDone)

    fun clear() = preferences.clear()
}

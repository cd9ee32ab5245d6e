package de.prirovik.ihb.bankingapp.feature.peldatix

import android.content.Context
import app.preferences.SharedPreferencesStore

class PeldatixPreferences(context: Context) {
    private val preferences: SharedPreferencesStore

    init {
        // Every instance shares the "Peldatix" store, so clear() wipes the flags for all of them.
        preferences = SharedPreferencesStore(context, "Peldatix")
    }

    fun getOnboardingDone(): Boolean {
        // Reads false until setOnboardingDone has written a value.
        return preferences.readFlag("onboardingDone")
    }

    fun setOnboardingDone(onboardingDone: Boolean) {
        preferences.writeBoolean("onboardingDone", onboardingDone)
    }

    fun clear() {
        preferences.clear()
    }

    companion object
}

/*
 * Connects the app to the AppCenter analytics and crash modules. start registers both modules with
 * the application, enable and disable switch analytics collection on and off, and initCrashes
 * installs a CrashHandler as the crash listener. trackEvent sends one analytics event for a
 * SettingsAction: the event name comes from trackingName, and the properties come from the
 * action's settings map, copied entry by entry into EventProperties.
 */
package app.analytics

import android.app.Application
import android.content.Context
import app.diagnostics.CrashHandler
import app.prefs.SettingValue
import app.prefs.toSettings
import app.prefs.trackingName
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.analytics.EventProperties
import com.microsoft.appcenter.crashes.Crashes
import app.region.SettingsAction

/** Analytics und Crash-Reporting über AppCenter. */
object AnalyticsTracker {
    fun enable() {
        Analytics.setEnabled(true)
    }

    fun initCrashes(context: Context) = Crashes.setListener(CrashHandler(context))

    fun disable() {
        Analytics.setEnabled(false)
    }

    fun start(application: Application) {
        AppCenter.start(
            application,
            "APP_SECRET_PLACEHOLDER",
            Analytics::class.java,
            Crashes::class.java
        )
    }

    /**
     * Each branch calls the EventProperties.set overload that matches the value's type, so
     * booleans, longs, doubles and strings keep their type in the event instead of all becoming
     * strings.
     */
    private fun EventProperties.trackTypedValue(key: String, typedValue: SettingValue) =
        when (typedValue) {
            is SettingValue.BooleanValue -> set(key, typedValue.value)
            is SettingValue.LongValue -> set(key, typedValue.value)
            is SettingValue.DoubleValue -> set(key, typedValue.value)
            is SettingValue.StringValue -> set(key, typedValue.value)
        }

    /**
     * A fresh EventProperties is built for each call. An empty map gives an event with no
     * properties, and since map keys are unique, each key is set once.
     */
    private fun Map<String, SettingValue>.toAnalyticsProperties(): EventProperties {
        return EventProperties().apply {
            forEach { (key, typedValue) ->
                trackTypedValue(key, typedValue)
            }
        }
    }

    fun trackEvent(event: SettingsAction) =
        Analytics.trackEvent(
            event.trackingName(),
            event.toSettings().toAnalyticsProperties()
        )
}

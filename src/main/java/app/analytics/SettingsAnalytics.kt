/*
 * Reads the user's current settings from several stores and sends each one as its own analytics
 * event through AnalyticsTracker.trackEvent. Three private mappers turn app-side enums and the
 * device dark-mode flag into the option types that the SettingsAction.Change events expect.
 * trackSettings reads the active user and the user list from App.ownerStore, then the stored-token
 * check, the autolock and color-scheme preferences, the font scale and the remote registration
 * flag, and sends eight events in a fixed order.
 */
package app.analytics

import android.content.Context
import app.autolock.AutolockPreferences
import app.di.FeatureServices
import autolock.LockDelayLevel
import colordisplay.ColorScheme
import colordisplay.ColorSchemePreferences
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import app.region.SettingsAction.Change
import app.region.SettingsAction.Change.BankAccounts
import app.region.SettingsAction.Change.BankAccounts.AccountCount
import app.region.SettingsAction.Change.ColorScheme.ColorSchemeOption
import app.region.SettingsAction.Change.LockDelay
import app.region.SettingsAction.Change.LockDelay.LockDelayOption
import app.region.SettingsAction.Change.Login.LoginInstitut
import app.region.SettingsAction.Change.LoginMerken
import app.region.SettingsAction.Change.LoginMerken.Merken
import app.region.SettingsAction.Change.SecureAppDevice
import app.region.SettingsAction.Change.SecureAppDevice.DeviceInstalled
import app.region.SettingsAction.Change.SystemAppearance
import app.region.SettingsAction.Change.SystemAppearance.Appearance
import app.region.SettingsAction.Change.SystemFont
import app.region.SettingsAction.Change.SystemFont.FontSize
import app.region.toBankRegion
import app.analytics.AnalyticsTracker.trackEvent

/**
 * The dark-mode state is read at call time, so the event reflects the device appearance when
 * trackSettings runs.
 */
private fun themeFor(context: Context): Appearance {
    return if (DeviceUtils.isDarkMode(context)) {
        Appearance.Dunkel
    } else {
        Appearance.Hell
    }
}

/**
 * The when has no else branch, so adding a ColorScheme constant stops compilation until it gets a
 * branch here.
 */
private fun colorSchemeFor(scheme: ColorScheme): ColorSchemeOption {
    return when (scheme) {
        ColorScheme.GruenRot -> ColorSchemeOption.GruenRot
        ColorScheme.SchwarzRot -> ColorSchemeOption.SchwarzRot
        ColorScheme.GruenSchwarz -> ColorSchemeOption.GruenSchwarz
    }
}

/**
 * As with the color scheme, each LockDelayLevel constant needs its own branch, because the when
 * has no else fallback.
 */
private fun lockDelayFor(level: LockDelayLevel): LockDelayOption {
    return when (level) {
        LockDelayLevel.Sofort -> LockDelayOption.Sofort
        LockDelayLevel.Warte30Sekunden -> LockDelayOption.Warte30Sekunden
        LockDelayLevel.Warte60Sekunden -> LockDelayOption.Warte60Sekunden
        LockDelayLevel.Warte90Sekunden -> LockDelayOption.Warte90Sekunden
        LockDelayLevel.Warte120Sekunden -> LockDelayOption.Warte120Sekunden
    }
}

// Reports the current state of every user-facing setting as a separate event.
fun trackSettings(context: Context) {
    // Both !! operators throw a NullPointerException when there is no active user or no user list,
    // so trackSettings must only run while a user is present.
    val user = App.ownerStore.getActiveUser()!!
    val users = App.ownerStore.getUserList()!!.getUserList()

    trackEvent(Change.Login(LoginInstitut(user.institutId.toBankRegion())))

    // The value sent is whether the token service holds a stored token for the active user.
    trackEvent(LoginMerken(Merken(FeatureServices.userTokenService().hasStoredToken(user))))

    // The count sent is the size of the owner store's user list. For example, two stored users
    // gives AccountCount(2).
    trackEvent(BankAccounts(AccountCount(users.size)))

    trackEvent(LockDelay(lockDelayFor(AutolockPreferences(context).getLevel())))

    trackEvent(Change.ColorScheme(colorSchemeFor(ColorSchemePreferences(context).load())))

    trackEvent(SystemAppearance(themeFor(context)))

    // The raw configuration float is sent, for example 1.0 at the default system font size and
    // larger values for bigger fonts.
    trackEvent(SystemFont(FontSize(context.resources.configuration.fontScale)))

    trackEvent(SecureAppDevice(DeviceInstalled(App.REMOTE.isRegistered())))
}

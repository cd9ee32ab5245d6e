/*
 * Converts a SettingsAction into a map from setting names to typed values. The extension function
 * dispatches on the three action kinds. Each helper below turns one payload field into a single
 * key/value pair, so a result holds at most one entry. Destinations and most events produce an
 * empty map; only changes, started photo transfers and banner clicks carry data. Boolean flags are
 * stored as On/Off or Ja/Nein strings rather than as BooleanValue.
 */
package app.prefs

import app.region.SettingsAction

/**
 * This is an exhaustive when expression, so a new action kind will not compile until it gets a
 * branch here.
 */
fun SettingsAction.toSettings(): Map<String, SettingValue> = when (this) {
    is SettingsAction.Destination -> emptySettings(this)
    is SettingsAction.Change -> colorSettings(this)
    is SettingsAction.Event -> stateSettings(this)
}

/**
 * Covers every Change subtype, not only the color scheme, and each yields a one-entry map; for
 * example, LockDelay with Warte90Sekunden gives Dauer to LongValue(90).
 */
private fun colorSettings(change: SettingsAction.Change): Map<String, SettingValue> = when (change) {
    is SettingsAction.Change.Login -> mapOf(institutePair(change.institut))
    is SettingsAction.Change.LoginMerken -> mapOf(mergeSetting(change.merken))
    is SettingsAction.Change.Fingerprint -> mapOf(statusSetting(change.aktiviert))
    is SettingsAction.Change.BankAccounts -> mapOf(countSetting(change.anzahl))
    is SettingsAction.Change.SystemAppearance -> mapOf(brightnessSetting(change.status))
    is SettingsAction.Change.SystemFont -> mapOf(sizeSetting(change.groesse))
    is SettingsAction.Change.SecureAppDevice -> mapOf(installedSetting(change.installiert))
    is SettingsAction.Change.LockDelay -> mapOf(delaySetting(change.auswahl))
    is SettingsAction.Change.ColorScheme -> mapOf(colorSchemeSetting(change.auswahl))
}

/**
 * Object events are matched by equality and data-carrying ones with is; only the two institute
 * events return an entry.
 */
private fun stateSettings(event: SettingsAction.Event): Map<String, SettingValue> = when (event) {
    is SettingsAction.Event.PhotoTransfer.Gestartet -> mapOf(instituteEntryOf(event.institut))
    SettingsAction.Event.Call -> emptyMap()
    SettingsAction.Event.Onboarding.Finish -> emptyMap()
    SettingsAction.Event.Onboarding.Start -> emptyMap()
    is SettingsAction.Event.BannerClicked -> mapOf(instituteEntry(event.institut))

    SettingsAction.Event.Logout -> emptyMap()
    SettingsAction.Event.Message.Sent -> emptyMap()
    SettingsAction.Event.MasterPassword.ChangePassword -> emptyMap()
    SettingsAction.Event.MasterPassword.DeleteAppData -> emptyMap()
    SettingsAction.Event.MasterPassword.StartDemoMode -> emptyMap()
    SettingsAction.Event.Registration.DemoMode -> emptyMap()
    SettingsAction.Event.StandingOrder.Create -> emptyMap()
    SettingsAction.Event.StandingOrder.Edit -> emptyMap()
    SettingsAction.Event.StandingOrder.Delete -> emptyMap()
    SettingsAction.Event.Appointment.Sent -> emptyMap()
    SettingsAction.Event.Appointment.AddToCalendar -> emptyMap()
    SettingsAction.Event.Appointment.Cancel -> emptyMap()
    SettingsAction.Event.Template.Create -> emptyMap()
    SettingsAction.Event.Template.Delete -> emptyMap()
    SettingsAction.Event.Template.Edit -> emptyMap()
    SettingsAction.Event.InternalTransfer.Succeeded -> emptyMap()
    SettingsAction.Event.CashService.Withdrawal -> emptyMap()
    SettingsAction.Event.CashService.Deposit -> emptyMap()
    SettingsAction.Event.PhotoTransfer.Success -> emptyMap()
    SettingsAction.Event.PhotoTransfer.Sent -> emptyMap()
    SettingsAction.Event.PhotoTransfer.Failure -> emptyMap()
    SettingsAction.Event.DatePicker.DateChanged -> emptyMap()
    SettingsAction.Event.SwitchDraviVan -> emptyMap()
    SettingsAction.Event.Sepa.Create -> emptyMap()
    SettingsAction.Event.QrCode.Girocode -> emptyMap()
    SettingsAction.Event.QrCode.Bezahlcode -> emptyMap()
    SettingsAction.Event.ContactForm.Sent -> emptyMap()
    SettingsAction.Event.AppointmentRequest.Send -> emptyMap()
    SettingsAction.Event.BankConnections.Rename -> emptyMap()
    SettingsAction.Event.Account.Rename -> emptyMap()
    SettingsAction.Event.Account.Sort -> emptyMap()
}

/**
 * Destinations carry no settings, so the parameter is ignored and the result is empty.
 */
private fun emptySettings(destination: SettingsAction.Destination): Map<String, SettingValue> = emptyMap()

/**
 * The chosen option is written as its own name under the Farbdarstellung key.
 */
private fun colorSchemeSetting(option: SettingsAction.Change.ColorScheme.ColorSchemeOption): Pair<String, SettingValue> {
    val text = when (option) {
        SettingsAction.Change.ColorScheme.ColorSchemeOption.GruenRot -> "GruenRot"
        SettingsAction.Change.ColorScheme.ColorSchemeOption.SchwarzRot -> "SchwarzRot"
        SettingsAction.Change.ColorScheme.ColorSchemeOption.GruenSchwarz -> "GruenSchwarz"
    }
    return "Farbdarstellung" to SettingValue.StringValue(text)
}

/**
 * The label comes from regionName; for example, BadenWuerttemberg gives Institut to
 * StringValue("BW").
 */
private fun institutePair(login: SettingsAction.Change.Login.LoginInstitut): Pair<String, SettingValue> =
    "Institut" to SettingValue.StringValue(regionName(login.value))

/**
 * The flag is stored as the text On or Off, not as a BooleanValue.
 */
private fun mergeSetting(merken: SettingsAction.Change.LoginMerken.Merken): Pair<String, SettingValue> {
    val text = if (merken.value) {
        "On"
    } else {
        "Off"
    }
    return "Merken" to SettingValue.StringValue(text)
}

private fun statusSetting(activated: SettingsAction.Change.Fingerprint.FingerprintActivated): Pair<String, SettingValue> {
    val text = if (activated.value) {
        "On"
    } else {
        "Off"
    }
    // The same status key is also written by brightnessSetting, which uses Hell or Dunkel instead
    // of On or Off.
    return "status" to SettingValue.StringValue(text)
}

/**
 * The count is converted with toLong; for example, 3 accounts gives Anzahl to LongValue(3).
 */
private fun countSetting(count: SettingsAction.Change.BankAccounts.AccountCount): Pair<String, SettingValue> =
    "Anzahl" to SettingValue.LongValue(count.value.toLong())

private fun brightnessSetting(appearance: SettingsAction.Change.SystemAppearance.Appearance): Pair<String, SettingValue> {
    val text = when (appearance) {
        SettingsAction.Change.SystemAppearance.Appearance.Hell -> "Hell"
        SettingsAction.Change.SystemAppearance.Appearance.Dunkel -> "Dunkel"
    }
    return "status" to SettingValue.StringValue(text)
}

private fun sizeSetting(size: SettingsAction.Change.SystemFont.FontSize): Pair<String, SettingValue> =
    "Groesse" to SettingValue.DoubleValue(size.value.toDouble())

/**
 * This flag uses the German Ja/Nein, unlike the On/Off text of the other flags.
 */
private fun installedSetting(device: SettingsAction.Change.SecureAppDevice.DeviceInstalled): Pair<String, SettingValue> {
    val text = if (device.value) {
        "Ja"
    } else {
        "Nein"
    }
    return "Installiert" to SettingValue.StringValue(text)
}

private fun delaySetting(option: SettingsAction.Change.LockDelay.LockDelayOption): Pair<String, SettingValue> {
    // Each option maps to its wait in seconds, and Sofort means no delay, which is 0.
    val seconds = when (option) {
        SettingsAction.Change.LockDelay.LockDelayOption.Sofort -> 0L
        SettingsAction.Change.LockDelay.LockDelayOption.Warte30Sekunden -> 30L
        SettingsAction.Change.LockDelay.LockDelayOption.Warte60Sekunden -> 60L
        SettingsAction.Change.LockDelay.LockDelayOption.Warte90Sekunden -> 90L
        SettingsAction.Change.LockDelay.LockDelayOption.Warte120Sekunden -> 120L
    }
    return "Dauer" to SettingValue.LongValue(seconds)
}

/**
 * Banner clicks and photo transfer starts both store the region label under Institut, the same key
 * a Login change uses.
 */
private fun instituteEntry(banner: SettingsAction.Event.BannerClicked.BannerInstitut): Pair<String, SettingValue> =
    "Institut" to SettingValue.StringValue(regionName(banner.value))

/**
 * This matches instituteEntry but reads the started photo transfer payload instead.
 */
private fun instituteEntryOf(payment: SettingsAction.Event.PhotoTransfer.Gestartet.FotoueberweisungInstitut): Pair<String, SettingValue> =
    "Institut" to SettingValue.StringValue(regionName(payment.value))

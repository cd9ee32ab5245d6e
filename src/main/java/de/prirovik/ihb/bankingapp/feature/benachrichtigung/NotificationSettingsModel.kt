/*
 * Holds the observable state of the notification settings screen: the enabled, focused and
 * threshold text fields for three sections, three content flags, and general flags that
 * NotificationSettingsViewModel derives from them.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.notification2.NotificationMode
import app.observable.ObservableStringField

class NotificationSettingsModel {

    /**
     * Turnover
     */
    val turnoverEnabled = ObservableBoolean(false)
    val turnoverFocused = ObservableBoolean(false)
    val turnoverThreshold = ObservableStringField("0")

    /**
     * Balance
     */
    val balanceEnabled = ObservableBoolean(false)
    val balanceFocused = ObservableBoolean(false)
    val balanceThreshold = ObservableStringField("0")

    /**
     * Transaction
     */
    val transactionEnabled = ObservableBoolean(false)
    val transactionFocused = ObservableBoolean(false)
    /**
     * Starts at "200", matching the initial threshold the view model passes to ThresholdBinder for
     * this section, while the other two sections start at "0".
     */
    val transactionThreshold = ObservableStringField("200")

    /**
     * These content flags start as true; the view model persists each change to appPreferences and
     * combines all three into contentMode.
     */
    val balanceChannelEnabled = ObservableBoolean(true)
    val turnoverChannelEnabled = ObservableBoolean(true)
    val transactionChannelEnabled = ObservableBoolean(true)

    /**
     * General
     */
    val masterEnabled = ObservableBoolean(false)
    val summaryEnabled = ObservableBoolean(false)
    val anyChannelEnabled = ObservableBoolean(false)
    val anyBalanceOrTurnover = ObservableBoolean(false)
    val transactionSecondaryEnabled = ObservableBoolean(false)
    val contentMode = ObservableField<NotificationMode>(NotificationMode.BETRAG_AND_EMPFAENGER_AND_KONTOSTAND)

    val primaryChannelEnabled = ObservableBoolean(true)
    val secondaryChannelEnabled = ObservableBoolean(true)

    companion object
}

/*
 * Connects a notification threshold field and its switch to observable state, and reports whether
 * two system notification channels are still allowed. bindNotificationFields first sets a done-key
 * handler on the text field, then hands three bindings to the caller's addFragmentCallback in a
 * fixed order: the amount input with a length cap, the focus binding and the switch binding. The
 * two channel checks look up the channels with the ids "kontostand" and "umsatz" and treat any
 * importance other than IMPORTANCE_NONE as enabled.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ObservableBoolean
import app.amount.PlainAmountInput
import app.binding3.CompoundButtonBinding
import app.binding3.ViewFocusBinding
import app.observable.ObservableStringField
import com.google.android.material.textfield.TextInputEditText
import de.prirovik.ihb.bankingapp.core.databinding.fragment.FragmentCallback
import de.prirovik.ihb.bankingapp.core.util.KeyboardUtils

object NotificationBindings {

    @JvmStatic
    fun bindNotificationFields(
        thresholdInput: ObservableStringField,
        isFocused: ObservableBoolean,
        isActive: ObservableBoolean,
        editText: TextInputEditText,
        compoundButton: SwitchCompat,
        maxLimitDigitLength: Int,
        addFragmentCallback: (FragmentCallback) -> Unit
    ) {
        bindFields(thresholdInput,
            isFocused,
            isActive,
            editText,
            compoundButton,
            maxLimitDigitLength,
            addFragmentCallback)
    }

    private fun bindFields(
        thresholdInput: ObservableStringField,
        isFocused: ObservableBoolean,
        isActive: ObservableBoolean,
        editText: TextInputEditText,
        compoundButton: SwitchCompat,
        maxLimitDigitLength: Int,
        addFragmentCallback: (FragmentCallback) -> Unit
    ) {
        setDoneActionListener(editText)
        // The LengthFilter caps the text at maxLimitDigitLength characters, so a value of 5
        // accepts "12345" but rejects a sixth character.
        addFragmentCallback(
            PlainAmountInput(
                editText,
                thresholdInput,
                InputFilter.LengthFilter(maxLimitDigitLength),
            )
        )
        addFragmentCallback(
            ViewFocusBinding(
                editText,
                isFocused
            )
        )
        addFragmentCallback(
            CompoundButtonBinding(
                compoundButton,
                isActive
            )
        )
    }

    private fun setDoneActionListener(editText: TextInputEditText) {
        // Setting this listener replaces any earlier editor action listener on the field; the key
        // event argument is ignored.
        editText.setOnEditorActionListener { v, actionId, _ -> onEditorDone(v, actionId) }
    }

    /**
     * Returning true for IME_ACTION_DONE consumes the action after the keyboard is hidden; any
     * other action returns false, so the system's default handling still runs.
     */
    private fun onEditorDone(v: TextView, actionId: Int): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                KeyboardUtils.hideKeyboard(v)
                true
            }

            else -> false
        }
    }

    fun isBalanceNotificationEnabled(context: Context): Boolean {
        return hasBalanceChannel(context)
    }

    fun isTransactionNotificationEnabled(context: Context): Boolean {
        return hasTransactionChannel(context)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun hasBalanceChannel(context: Context): Boolean {
        val notificationChannel: NotificationChannel? =
            NotificationManagerCompat.from(context)
                .getNotificationChannel("kontostand")
        // A null channel gives a null importance, which differs from IMPORTANCE_NONE, so a missing
        // channel counts as enabled; only a channel set to IMPORTANCE_NONE yields false.
        return notificationChannel?.importance != NotificationManager.IMPORTANCE_NONE
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun hasTransactionChannel(context: Context): Boolean {
        val notificationChannel: NotificationChannel? =
            NotificationManagerCompat.from(context)
                .getNotificationChannel("umsatz")
        return notificationChannel?.importance != NotificationManager.IMPORTANCE_NONE
    }
}

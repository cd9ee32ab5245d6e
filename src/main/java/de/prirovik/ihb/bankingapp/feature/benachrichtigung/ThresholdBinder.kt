/*
 * Binds one threshold text field to its switch and focus flag and persists both through the given
 * functions. Typing while focused turns the switch on, losing focus rewrites the text in
 * normalized form, each non-blank text is parsed and passed to saveThreshold, and every switch
 * change goes to saveIsActive.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import androidx.databinding.ObservableBoolean
import app.observable.ObservableStringField
import observable.observeChanges
import observable.observeField
import observable.observeWithDefault

object ThresholdBinder {
    fun bind(
        thresholdInput: ObservableStringField,
        isActive: ObservableBoolean,
        isFocused: ObservableBoolean,
        initialThreshold: Int,
        saveThreshold: (Int) -> Unit,
        saveIsActive: (Boolean) -> Unit
    ) {
        setupThreshold(
            thresholdInput,
            isActive,
            isFocused,
            initialThreshold,
            saveThreshold,
            saveIsActive
        )
    }

    private fun setupThreshold(
        thresholdInput: ObservableStringField,
        isActive: ObservableBoolean,
        isFocused: ObservableBoolean,
        initialThreshold: Int,
        saveThreshold: (Int) -> Unit,
        saveIsActive: (Boolean) -> Unit
    ) {
        val parser = IntParser.PARSER

        // Switch on when a value is entered while the field is focused
        observeField(thresholdInput) { newInput ->
            if (isFocused.get() && !newInput.isNullOrBlank()) {
                isActive.set(true)
            }
        }

        // focus lost validation
        observeChanges(isFocused) { focused ->
            if (!focused) {
                val panValue = thresholdInput.get()
                if (panValue.isNullOrBlank()) {
                    // Empty content on focus lost should be substituted with initial value
                    thresholdInput.set(initialThreshold.toString())
                } else {
                    // Reassign the parsed value
                    thresholdInput.set(parser(panValue).toString())
                }
            }
        }

        // Blank text is never saved, so clearing the field keeps the last stored threshold, while
        // non-numeric text is saved as 0.
        observeWithDefault(thresholdInput, "") { newInput ->
            if (!newInput.isBlank()) {
                val intValue = parser(newInput)
                saveThreshold(intValue)
            }
        }
        observeChanges(isActive, saveIsActive)
    }

    private object IntParser {
        /**
         * toInt throws for non-digits or values outside Int range such as "3000000000", which then
         * yield 0; a leading sign is accepted, so "-5" gives -5.
         */
        val PARSER: (String) -> Int = { newInput ->
            try {
                newInput.toInt()
            } catch (e: Exception) {
                0
            }
        }
    }
}

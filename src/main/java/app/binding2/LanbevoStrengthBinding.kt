/*
 * Drives a LanbevoProgressBar from two observables: a password strength field and a
 * validation-error field. The bar starts invisible. A strength change sets the bar's strength and
 * shows the bar unless the strength is Empty. A failed validation hides the bar, and any other
 * validation state reapplies the strength-based visibility. Both callbacks are created during
 * construction but are only attached in bind and detached in unbind, so the bar reacts only
 * between those two calls.
 */
package app.binding2

import android.view.View
import androidx.databinding.ObservableField
import app.observable.ObservableEntityField
import app.observable2.TypedObservableCallback
import app.presenters.BindingBase
import app.validation.ObservableStringValidation
import de.prirovik.ihb.bankingapp.core.view.LanbevoProgressBar
import password.strength.PasswordStrength

class LanbevoStrengthBinding(
    val lanbevoProgressBar: LanbevoProgressBar,
    private val observableValidationError: ObservableEntityField,
    private val observableStrength: ObservableField<PasswordStrength>
) : BindingBase() {
    /**
     * Both lateinit callbacks are assigned by bindCallbacks from init, so bind and unbind always
     * find them set.
     */
    private lateinit var strengthChangedCallback: TypedObservableCallback<ObservableField<PasswordStrength>>
    private lateinit var validationChangedCallback: TypedObservableCallback<ObservableEntityField>

    /**
     * Lets callers pass the whole validation object; only its validationError field is observed.
     */
    constructor(
        progressBar: LanbevoProgressBar,
        observableStringValidation: ObservableStringValidation,
        observableStrength: ObservableField<PasswordStrength>
    ) : this(progressBar, observableStringValidation.validationError, observableStrength)

    init {
        // This class never reads the current strength during construction or in bind, so the bar
        // stays hidden until the first change notification arrives.
        lanbevoProgressBar.visibility = View.INVISIBLE
        bindCallbacks()
    }

    private fun bindCallbacks() {
        strengthChangedCallback = object : TypedObservableCallback<ObservableField<PasswordStrength>>() {
            override fun onSenderChanged(sender: ObservableField<PasswordStrength>) {
                // A null strength is treated as Empty, which is applied to the bar and hides it.
                val strength = sender.get() ?: PasswordStrength.Empty
                applyStrength(strength)
                updateProgressVisibility(strength)
            }
        }
        validationChangedCallback =
            object : TypedObservableCallback<ObservableEntityField>() {
                // A failed validation hides the strength bar
                override fun onSenderChanged(sender: ObservableEntityField) =
                    when {
                        // Comparing with true makes a null validation value count as not failed,
                        // so the bar then follows the current strength.
                        sender.get()?.isFailure() == true -> lanbevoProgressBar.setVisibility(View.INVISIBLE)
                        else -> updateProgressVisibility(observableStrength.get())
                    }
            }
    }

    private fun applyStrength(strength: PasswordStrength) {
        lanbevoProgressBar.lanbevoStrength = strength
    }

    /**
     * Only Empty hides the bar; every other value shows it.
     */
    private fun updateProgressVisibility(strength: PasswordStrength?) = when (strength) {
        PasswordStrength.Empty -> lanbevoProgressBar.setVisibility(View.INVISIBLE)
        else -> lanbevoProgressBar.setVisibility(View.VISIBLE)
    }

    override fun bind() {
        observableStrength.addOnPropertyChangedCallback(strengthChangedCallback)
        observableValidationError.addOnPropertyChangedCallback(validationChangedCallback)
    }

    /**
     * Removes the same callback instances that bind added, so each unbind undoes the matching
     * bind.
     */
    override fun unbind() {
        observableStrength.removeOnPropertyChangedCallback(strengthChangedCallback)
        observableValidationError.removeOnPropertyChangedCallback(validationChangedCallback)
    }
}

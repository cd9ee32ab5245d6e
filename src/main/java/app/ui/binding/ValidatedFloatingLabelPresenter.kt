package app.ui.binding

import android.view.View
import android.widget.EditText
import androidx.databinding.Observable
import app.binding3.ViewEnabledBinding2
import app.ui.views.addFocusChangeListener
import app.ui.views.removeFocusChangeListener
import app.validation.ObservableStringValidation
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

/**
 * A two way binding between a ObservableStringValidation and FloatingLabelView
 */
abstract class ValidatedFloatingLabelPresenter : ValidatedTextPresenter {

    /**
     * Separate from the parent's private callbacks; both are attached to the same observable
     * string.
     */
    private lateinit var changedCallback: Observable.OnPropertyChangedCallback
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener

    constructor(
	    floatingLabelView: FloatingLabelView,
	    observableStringValidation: ObservableStringValidation,
	    validationMapper: ValidationMessageMapper
    ) : super(
	    floatingLabelView,
	    observableStringValidation,
	    validationMapper
    )

    constructor(
	    floatingLabelView: FloatingLabelView,
	    editTextPresenter: EditTextPresenter,
	    observableStringValidation: ObservableStringValidation,
	    validationMapper: ValidationMessageMapper
    ) : super(
	    floatingLabelView,
	    editTextPresenter,
	    ViewEnabledBinding2(floatingLabelView, observableStringValidation.observableBoolean),
	    observableStringValidation.observableValidationError,
	    validationMapper
    )

    val editText: EditText
        get() = editTextPresenter.editText

    override fun onBind() {
    	super.onBind()
        editTextPresenter.observableString.addOnPropertyChangedCallback(changedCallback)
        // The listener goes on the FloatingLabelView, not the EditText, so focus events depend on
        // how that view reports focus.
        floatingLabelView.addFocusChangeListener(onFocusChangeListener)
    }

    override fun onUnbind() {
    	super.onUnbind()
        editTextPresenter.observableString.removeOnPropertyChangedCallback(changedCallback)
        floatingLabelView.removeFocusChangeListener(onFocusChangeListener)
    }

    override fun createCallbacks() {
    	super.createCallbacks()
        changedCallback =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Called on every change, focused or not, before any commit.
                    onObservableChanged(editTextPresenter.observableString.get())
                    // if the remote change happened while the editText has focus, don't change the text
                    if (!editText.hasFocus()) {
                        // The focus-loss path rebinds, so the change setValue makes does not loop
                        // back here.
                        handleFocusChange(false) // if the text changes when it has no focus, handle like there was no focus
                    }
                }
            }
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> handleFocusChange(hasFocus) }
    }

	/**
	 * Called from the parent init, so the lateinit callbacks already exist but subclass properties
	 * are not initialised yet.
	 */
	override fun initialize() {
		super.initialize()
		// if the initial state is unfocused, format text
		if (!editText.hasFocus()) {
            setValue(editText.text.toString())
		} 
	}

	/**
	 * on focus gain calls [onFocused], on focus loss sets the value while all listeners are removed
	 */
	protected fun handleFocusChange(hasFocus: Boolean) {
		val value = editText.text.toString()
		if (hasFocus) {
			onFocused(value)
		} else {
			// Unbinding also removes the validation callbacks, so a setValue that sets the
			// observable does not clear or show errors here.
			onUnbind()
			setValue(value)
			onBind()
		}
	}

	/**
	 * Called when the editText loses focus (and initially, if it has no focus);
	 * should format the text for the UI or the observableStringValidation (eg add decimal places)
	 */
	protected abstract fun setValue(value: String)

	/**
	 * This is called when the editText gains focus
	 */
	protected abstract fun onFocused(value: String)

	/**
	 * called with the new value when the observableString changed; does nothing by default
	 */
	protected open fun onObservableChanged(value: String?) {
	}
}

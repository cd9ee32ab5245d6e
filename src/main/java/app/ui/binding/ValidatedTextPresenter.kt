/*
 * Combines an EditTextPresenter text binding, a ViewEnabledBinding2 enabled-state binding and an
 * observable validation error shown on a FloatingLabelView. A text change clears an outdated,
 * non-persistent error. An error change on an enabled view is mapped to a message, posted to the
 * label, and triggers a delayed focus request on that label. bind and unbind attach and detach the
 * child presenters and both callbacks together. Showing errors and requesting focus are posted
 * through main-looper handlers, so they run after the current event.
 */
package app.ui.binding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.binding3.ViewEnabledBinding2
import app.observable.ObservableEntityField
import app.observable.ObservableStringField
import app.presenters.BindingBase
import app.validation.ObservableStringValidation
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

/**
 * a two way binding between a ObservableStringField and a FloatingLabelView
 */
open class ValidatedTextPresenter(
    val floatingLabelView: FloatingLabelView,
    val editTextPresenter: EditTextPresenter,
    val viewEnabledPresenter: ViewEnabledBinding2,
    private val observableValidationError: ObservableEntityField,
    private val validationMapper: ValidationMessageMapper
) : BindingBase() {

	/**
	 * Shared by every instance. When several fields fail in one pass, only the first request goes
	 * through. For example, if A and B both fail, A posts its request, B is dropped as pending,
	 * and A gets focus.
	 */
	companion object {
		val focusHandler = FocusRequestHandler()
	}

    private lateinit var textChangedCallback: Observable.OnPropertyChangedCallback
    private lateinit var validationChangedCallback: Observable.OnPropertyChangedCallback
    /**
     * Declared above init, so it already exists when createCallbacks and initialize run.
     */
    private val errorHandler = ErrorHandler(floatingLabelView)

    /**
     * Callbacks are built before initialize, so subclass initialize code can rely on the lateinit
     * fields.
     */
    init {
        createCallbacks()
        initialize()
    }

    constructor(floatingLabelView: FloatingLabelView,
		        observableStringValidation: ObservableStringValidation,
		        validationMapper: ValidationMessageMapper =  ValidationMapperFactory.createDefaultMapper()) :
    this(
        floatingLabelView,
	    observableStringValidation.observableString,
	    observableStringValidation.observableValidationError,
	    observableStringValidation.observableBoolean,
	    validationMapper
    )

    /**
     * The non-null assertion throws if the FloatingLabelView holds no EditText.
     */
    constructor(floatingLabelView: FloatingLabelView,
		        observableString: ObservableStringField,
		        observableValidationError: ObservableEntityField,
		        observableBoolean: ObservableBoolean,
		        validationMapper: ValidationMessageMapper) :
    this(
        floatingLabelView,
	    EditTextPresenter(floatingLabelView.editText!!, observableString),
	    ViewEnabledBinding2(floatingLabelView, observableBoolean),
	    observableValidationError,
	    validationMapper
    )

    fun getValidationError(): ObservableEntityField {
	    return observableValidationError
    }

    override fun onBind() {
    	viewEnabledPresenter.onBind()
    	editTextPresenter.onBind()
	    editTextPresenter.observableString.addOnPropertyChangedCallback(textChangedCallback)
	    observableValidationError.addOnPropertyChangedCallback(validationChangedCallback)
    }

    override fun onUnbind() {
    	viewEnabledPresenter.onUnbind()
	    editTextPresenter.onUnbind()
	    editTextPresenter.observableString.removeOnPropertyChangedCallback(textChangedCallback)
	    observableValidationError.removeOnPropertyChangedCallback(validationChangedCallback)
    }

    protected open fun createCallbacks() {
        textChangedCallback =
            object : Observable.OnPropertyChangedCallback() {
                // Runs for every text change, including ones set programmatically.
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                	// don't clear persistent error on text change
	                if (!floatingLabelView.isPersistentError()) {
		                observableValidationError.set(null) // error is now outdated (don't show it)
	                }
                }
            }

        validationChangedCallback = object : Observable.OnPropertyChangedCallback() {
            // On a disabled view the change is ignored, and whatever error is already shown stays.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                //don't display error for disabled Views
                if (!viewEnabledPresenter.observableBoolean.get()) return

                val error = observableValidationError.get()
                if (error != null && error.isFailure()) {
                    // Only a non-null error that reports failure gets mapped to display text.
                    val message: String = validationMapper.mapError(error).getDisplayText()

                    errorHandler.showValidationError( message )

                    // request focus on ui-field for which the error has happened
                    focusHandler.requestFocusDelayed(floatingLabelView)
                } else {
                    // A null or non-failure error clears the label's error.
                    errorHandler.showValidationError(null)
                }
            }
        }
    }

	/**
	 * just overwritten in subclasses
	 */
	protected open fun initialize() {}

	/**
	 * posts focus requests, at most one pending at a time; can be muted
	 */
	class FocusRequestHandler: Handler(Looper.getMainLooper()) {
		private var enabled = true
		private var muted = false
		private var delayedPending = false
		fun requestFocusDelayed(view: View) {
			if (!enabled) return
			if (muted) return
			// A request is dropped while another is still posted. muted blocks new requests until
			// setMuted(false) is called.
			if (delayedPending) return

			delayedPending = true
			this.post {
				// The pending flag is cleared before focusing, so a failure raised during
				// requestFocus can post again.
				delayedPending = false
				view.requestFocus()
			}
		}

        fun setMuted(mute: Boolean) {
            muted = mute
        }
	}

	/**
	 * posts the error message to the FloatingLabelView, dropping any pending one
	 */
	private class ErrorHandler(private val floatingLabel: FloatingLabelView): Handler(Looper.getMainLooper()){

		fun showValidationError(validationMessage: String?) {
			// Drops any still-queued error update from this handler, so only the newest one
			// reaches the label. For example, posting an error and then null in one pass leaves
			// the label cleared.
			removeCallbacksAndMessages(null)
			post {
				floatingLabel.setError(validationMessage)
			}
		}
	}
}

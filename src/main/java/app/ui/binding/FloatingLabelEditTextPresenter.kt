package app.ui.binding

import app.observable.ObservableStringField
import app.presenters.BindingBase
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

/**
 * FloatingLabelEditTextPresenter binds a FloatingLabelView by delegating to an EditTextPresenter for the EditText inside the FloatingLabelView.
 */
open class FloatingLabelEditTextPresenter(
	private val floatingLabelView: FloatingLabelView,
	private val editTextPresenter: EditTextPresenter
) : BindingBase() {

    /**
     * Fails with a null pointer exception if the FloatingLabelView has no EditText.
     */
    constructor(floatingLabelView: FloatingLabelView, observableString: ObservableStringField) : this(
    	floatingLabelView,
	    EditTextPresenter(floatingLabelView.editText!!, observableString)
    )

    /**
     * Binding is only delegated; nothing is attached to the FloatingLabelView itself.
     */
    override fun onBind() {
    	editTextPresenter.onBind()
    }

    override fun onUnbind() {
    	editTextPresenter.onUnbind()
    }

}

/*
 * Keeps an EditText and an ObservableStringField in step both ways. Each edit pushes the typed
 * text into the observable, and each observable change is written into the EditText only when it
 * differs from the current text. Construction turns off the view's saved state, builds both
 * listeners and copies the observable's value in. The listeners are attached only between onBind
 * and onUnbind.
 */
package app.ui.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.Observable
import app.observable.ObservableStringField
import app.presenters.BindingBase

/**
 * a two way binding between ObservableStringField and EditText
 */
open class EditTextPresenter(
    val editText: EditText,
    val observableString: ObservableStringField
) : BindingBase() {

    private lateinit var textWatcher: TextWatcher
    private lateinit var changedCallback: Observable.OnPropertyChangedCallback

    /**
     * createWatchers must run before any onBind because both listener fields are lateinit. Since
     * it is open and called from init, a subclass override runs before that subclass's own
     * property initializers.
     */
    init {
        disableSaveState()
        createWatchers()
        syncFromObservable()
    }

    override fun onBind() {
        editText.addTextChangedListener(textWatcher)
        observableString.addOnPropertyChangedCallback(changedCallback)
    }

    override fun onUnbind() {
        editText.removeTextChangedListener(textWatcher)
        observableString.removeOnPropertyChangedCallback(changedCallback)
    }

    protected open fun createWatchers() {
        textWatcher =
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    updateObservable(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

            }
        changedCallback =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    setTextIfChanged(observableString.get())
                }
            }
    }

    /**
     * The equality check ends the feedback loop. setText fires the TextWatcher, which sets the
     * observable, whose callback comes back here and then finds the texts equal.
     */
    protected fun setTextIfChanged(value: String?) {
        if (editText.text.toString() != value)
            editText.setText(value)
    }

    protected fun disableSaveState() {
        // Stops the EditText saving and restoring its own text, so the observable stays the only
        // source of its content.
        editText.isSaveEnabled = false
    }

    /**
     * The observable is normally updated from the editText value
     * but can be reformatted eg. when the editText loses focus
     */
    protected open fun updateObservable(value: String) {
        observableString.set(value)
    }

    /**
     * the normal sync direction - from observable to edittext
     */
    protected open fun syncFromObservable() {
        setTextIfChanged(observableString.get())
    }
}

package app.ui.binding

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.databinding.Observable
import app.observable.ObservableStringField
import app.ui.views.addFocusChangeListener
import app.ui.views.removeFocusChangeListener

/**
 * Enhances EditText binding with support for input filters and focus-based value commitment.
 *
 * This presenter extends [EditTextPresenter] to implement a common pattern where
 * specialized input filters are only active when the EditText has focus, and the
 * final value is formatted/validated when focus is lost.
 *
 * @param editText The EditText to bind
 * @param observableString The ObservableStringField to synchronize with
 * @param customInputFilters InputFilters to apply only when the EditText has focus
 * @see EditTextPresenter for the base two-way binding behavior
 */
abstract class FilteredEditTextPresenter(
    editText: EditText,
    observableString: ObservableStringField,
    private val customInputFilters: List<InputFilter>
) : EditTextPresenter(editText, observableString) {

    /**
     * A separate field from the base class's private changedCallback, so both callbacks are
     * registered on the same observable.
     */
    private lateinit var changedCallback: Observable.OnPropertyChangedCallback
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener

    private fun removeCustomFilters() {
        val filters = editText.filters.toMutableList()
        // Removes by equality, so only these filter instances go and any filters set elsewhere on
        // the EditText stay.
        filters.removeAll(customInputFilters)
        editText.filters = filters.toTypedArray()
    }

    private fun addCustomFilters() {
        val filters = editText.filters.toMutableList()
        // Inserting each at index 0 leaves the custom filters ahead of existing ones, in reverse
        // list order: filters [a, b] on [x] give [b, a, x].
        customInputFilters.forEach {
            filters.add(0, it)
        }
        editText.filters = filters.toTypedArray()
    }

    override fun onBind() {
        super.onBind()
        // Added after super.onBind, so the base callback syncs the text before this one reformats
        // it.
        observableString.addOnPropertyChangedCallback(changedCallback)
        editText.addFocusChangeListener(onFocusChangeListener)
    }

    override fun onUnbind() {
        super.onUnbind()
        observableString.removeOnPropertyChangedCallback(changedCallback)
        editText.removeFocusChangeListener(onFocusChangeListener)
    }

    override fun createWatchers() {
        super.createWatchers()

        // This runs from the base init, before this class's own property initialisers; it only
        // assigns lateinit fields, so nothing is overwritten afterwards.
        changedCallback =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                    // reformat the observableString, if the value changed remotely
                    observableString.get()?.let { updateObservable(it) }

                    // if the remote change happened while the editText has focus, don't change the text
                    if (!editText.hasFocus())
                        // Rebinds around setValue, so a change made by setValue itself does not
                        // re-enter this callback.
                        handleFocusChange(false) // if the text changes when it has no focus, handle like there was no focus
                }
            }

        // Focus gain adds the filters; focus loss removes them and commits.
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            handleFocusChange(hasFocus)
        }
    }

    override fun syncFromObservable() {
        super.syncFromObservable()
        // if the initial state is unfocused, format text
        if (!editText.hasFocus())
            // Runs during the base init, so subclass setValue must not depend on subclass fields
            // not yet initialised.
            commitText(editText.text.toString())
    }

    /**
     * Handles focus changes, transitioning between formatted and unformatted states.
     *
     * On focus gain:
     * - Adds custom input filters
     * - Calls [onFocused] to update UX/UI state
     *
     * On focus loss:
     * - Removes custom input filters
     * - Commits the current text (formats and updates ObservableField)
     * - Runs [onUnbind]/[onBind] to remove and re-add all listeners
     *
     * @param hasFocus Whether the view has gained focus
     */
    protected fun handleFocusChange(hasFocus: Boolean) {
        val value = editText.text.toString()
        if (hasFocus) {
            addCustomFilters()
            onFocused(value)
        } else {
            // Without this, setting filters and committing would fire the watcher and callbacks,
            // feeding the formatted text back as fresh input.
            onUnbind() // remove all the listener to avoid changes to the editText while changing filters
            removeCustomFilters()
            commitText(value)
            // Rebinds every listener, including the focus listener, so focus handling continues
            // after the commit.
            onBind()
        }
    }

    /**
     * Formats/Updates the observableString depending on the current focus state
     */
    private fun commitText(value: String) {
        setValue(value)
    }

    /**
     * Called when the editText loses focus (and initially, if it has no focus);
     * should format the text for the UI or the observableString (eg add decimal places)
     */
    protected abstract fun setValue(value: String)

    /**
     * This is called when the editText gains focus
     */
    protected abstract fun onFocused(value: String)

}

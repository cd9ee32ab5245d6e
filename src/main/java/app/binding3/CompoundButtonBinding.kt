/*
 * Keeps a compound button's checked state and an ObservableBoolean in step in both directions. The
 * constructor builds both listeners and copies the observable's value onto the button, so the
 * listeners already exist when bind attaches them; unbind detaches them again. User taps go
 * through onUserChecked into the observable, observable changes go through setCheckedSafely onto
 * the button, and both paths end in the onCheckedUpdated hook.
 */
package app.binding3

import android.widget.CompoundButton
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.presenters.BindingBase

/**
 * A binding between the checked state of a [CompoundButton] and an [ObservableBoolean].
 */
open class CompoundButtonBinding(
    val compoundButton: CompoundButton,
    val observableBoolean: ObservableBoolean
) : BindingBase() {

    private lateinit var checkedListener: CompoundButton.OnCheckedChangeListener
    private lateinit var changedCallback: Observable.OnPropertyChangedCallback

    init {
        // Turning off view state saving keeps a restored saved checked state from replacing the
        // value copied from the observable.
        disableSaveState()
        initListeners()
        syncInitialState()
    }

    override fun bind() {
        compoundButton.setOnCheckedChangeListener(checkedListener)
        observableBoolean.addOnPropertyChangedCallback(changedCallback)
    }

    override fun unbind() {
        compoundButton.setOnCheckedChangeListener(null)
        observableBoolean.removeOnPropertyChangedCallback(changedCallback)
    }

    /**
     * Called with the new value after each sync in either direction and once from init, so an
     * override runs before the subclass's own properties are initialized.
     */
    protected open fun onCheckedUpdated(checked: Boolean) {

    }

    private fun initListeners() {
        checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            onUserChecked(isChecked)
        }
        changedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val checked: Boolean = observableBoolean.get()
                // Skips the write when the button already matches, avoiding a redundant
                // checked-change callback.
                if (compoundButton.isChecked != checked)
                    setCheckedSafely(checked)
            }
        }
    }


    private fun syncInitialState() {
        val checked = observableBoolean.get()
        compoundButton.isChecked = checked
        onCheckedUpdated(checked)
    }

    protected fun setCheckedSafely(checked: Boolean) {
        compoundButton.isChecked = checked
        onCheckedUpdated(checked)
    }

    protected fun disableSaveState() {
        compoundButton.isSaveEnabled = false
    }

    protected open fun onUserChecked(checked: Boolean) {
        observableBoolean.set(checked)
        onCheckedUpdated(checked)
    }

}

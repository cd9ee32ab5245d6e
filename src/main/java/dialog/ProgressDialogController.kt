/*
 * Shows or dismisses a progress dialog so that it follows an observable boolean while bound.
 * onStart registers the change callback and applies the current value at once, since no callback
 * fires for a value set earlier. onStop dismisses the dialog and unregisters, so nothing shows
 * while unbound.
 */
package dialog

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.presenters.BindingBase
import app.ui.dialog.CustomDialog

class ProgressDialogController internal constructor(private val progressDialog: CustomDialog,
                                                    val observableBoolean: ObservableBoolean) : BindingBase() {

    /**
     * Assigned in init, so it is ready before onStart registers it.
     */
    private lateinit var changedCallback: Observable.OnPropertyChangedCallback

    init {
        setupCallback()
    }

    override fun onStart() {
        this.observableBoolean.addOnPropertyChangedCallback(changedCallback)
        updateVisibility(observableBoolean.get())
    }

    override fun onStop() {
        dismissProgress()
        observableBoolean.removeOnPropertyChangedCallback(changedCallback)
    }

    private fun dismissProgress() {
        progressDialog.dismiss()
    }

    private fun setupCallback() {
        changedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                updateVisibility(observableBoolean.get())
            }
        }
    }

    private fun updateVisibility(isVisible: Boolean) {
        if (isVisible) {
            progressDialog.showProgress()
        } else {
            progressDialog.dismiss()
        }
    }

}

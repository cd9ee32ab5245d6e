/*
 * Shows an alert for the error held in an observable field and keeps that alert in step with the
 * field between onStart and onStop. onStart registers a change callback and shows any error
 * already present. Each later change closes the current dialog, passes a new error to the error
 * handler and shows it. showError resolves texts through the mapper, builds the dialog with the
 * overridable createDialog, and shows it with a dismiss listener that clears the field. onStop
 * closes the dialog but leaves the field as it is, so the same error is shown again on the next
 * onStart.
 */
package dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import app.errorhandling.DefaultErrorActions
import app.errorhandling.ErrorActionList
import app.errors2.AppError
import app.errors2.ErrorInfo
import app.errors3.ErrorMapper
import app.errors3.ErrorMapperFactory
import app.observable.ObservableAppErrorField
import app.presenters.BindingBase

/**
 * A helper class that shows, hides and handles app errors carried by an [ObservableAppErrorField]
 * whenever it is bound.
 */
open class AppErrorDialog(
    private val context: Context,
    val observableAppError: ObservableAppErrorField,
    private val errorMapper: ErrorMapper = ErrorMapperFactory.create(context),
    protected val errorHandler: ErrorActionList? = DefaultErrorActions(context)
) : BindingBase() {

    /**
     * Exposes the private constructor context to subclasses, which build their own dialogs from
     * it.
     */
    protected val context2: Context
        get() = context

    /**
     * The displayed dialog or `null` if not showing.
     */
    var dialog: Dialog? = null
        private set

    /**
     * Runs on every change of the field. This includes the change to null made when the user
     * dismisses a dialog, in which case only resetDialog runs.
     */
    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val appError = observableAppError.get()
            resetDialog()
            if (appError != null) {
                errorHandler?.handle(appError)
                showError(appError)
            }
        }
    }

    override fun onStart() {
        observableAppError.addOnPropertyChangedCallback(propertyCallback)
        val appError = observableAppError.get()
        // An error present at start is shown but not passed to errorHandler; only the change
        // callback does that.
        if (appError != null) { //Always show any error
            showError(appError)
        }
    }

    override fun onStop() {
        closeDialog()
        observableAppError.removeOnPropertyChangedCallback(propertyCallback)
    }

    private fun closeDialog() {
        resetDialog()
    }

    protected open fun createDialog(appError: AppError, errorResources: ErrorInfo): Dialog {
        return AlertDialog.Builder(context2)
            .setTitle(errorResources.title)
            .setMessage(errorResources.formatMessage())
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
    }

    /**
     * Removes the dismiss listener before dismissing, so closing the dialog from code leaves the
     * error in the field and only a user dismissal clears it. With no dialog or a hidden one, it
     * just drops the reference.
     */
    protected fun resetDialog() {
        if (isDialogShowing) {
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
        }
        dialog = null
    }

    protected open fun showDialog() {
        dialog?.setOnDismissListener { resetDialog(); observableAppError.set(null) }
        dialog?.show()
    }

    protected open fun showError(appError: AppError) {
        val errorInfo = errorMapper.resolve(appError)
        dialog = createDialog(appError, errorInfo)
        showDialog()
    }

    val isDialogShowing: Boolean
        get() = dialog?.isShowing ?: false

}

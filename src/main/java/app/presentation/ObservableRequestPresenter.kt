/*
 * Drives a request UI from an ObservableService's three fields: progress goes to a
 * ProgressDialogController built around the progress dialog, the app error field to an
 * AppErrorDialog with an error mapper, and a non-null success value to onResult. Each secondary
 * constructor fills in one more default and delegates down the chain until the primary constructor
 * receives the two controllers and the success field. onStart and onStop forward to both
 * controllers and connect or disconnect the success observer, so the three reactions run together
 * between those calls.
 */
package app.presentation

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.errors3.ErrorMapper
import app.errors3.ErrorMapperFactory
import app.observable.ObservableAppErrorField
import app.presenters.BindingBase
import app.presenters.ObservablePresenter
import app.service.ObservableService
import app.ui.dialog.CustomDialog
import dialog.AppErrorDialog
import dialog.ProgressDialogController
import de.prirovik.ihb.bankingapp.core.util.MessageHelper

/**
 * A presenter for the [ObservableService] class. ObservableRequestPresenter provides handling of progress,
 * result and error with just the progress message id and an [ObservableService] object.
 */
abstract class ObservableRequestPresenter<T>(
        private val progressPresenter: ProgressDialogController,
        private val errorPresenter: AppErrorDialog,
        observableSuccess: ObservableField<T>) : BindingBase() {

    companion object {
        /**
         * Lives in the companion so constructors can build the dialog before the instance exists,
         * as TransaktionFreigabePresenter also does; setCancelable(false) stops the back key from
         * dismissing it.
         */
        fun createProgressDialog(context: Context, @StringRes messageId: Int): CustomDialog {
            val dialog = MessageHelper.createProgressIndicator(context)
            dialog.setMessage(context.getString(messageId))
            dialog.setCancelable(false)
            return dialog
        }
    }

    /**
     * Shortest form: the progress dialog is built from the message id and the error mapper comes
     * from ErrorMapperFactory for this context.
     */
    constructor(context: Context,
                observableService: ObservableService<T>,
                @StringRes progressMessageId: Int) : this(
            context, observableService,
            createProgressDialog(context, progressMessageId),
            ErrorMapperFactory.create(context))

    constructor(context: Context,
                observableService: ObservableService<T>,
                @StringRes progressMessageId: Int,
                errorMapper: ErrorMapper) : this(
            context, observableService,
            createProgressDialog(context, progressMessageId),
            errorMapper)

    constructor(context: Context,
                observableService: ObservableService<T>,
                progressDialog: CustomDialog,
                errorMapper: ErrorMapper) : this(
            context,
            observableService.observableProgress,
            observableService.observableAppError,
            observableService.observableSuccess,
            progressDialog, errorMapper)

    constructor(context: Context,
                observableProgress: ObservableBoolean,
                observableAppError: ObservableAppErrorField,
                observableSuccess: ObservableField<T>,
                progressDialog: CustomDialog,
                errorMapper: ErrorMapper) : this(
            ProgressDialogController(progressDialog, observableProgress),
            AppErrorDialog(context, observableAppError, errorMapper),
            observableSuccess)

    /**
     * Initialized in the primary constructor, so every delegating constructor ends up with one; it
     * is built with updateOnConnect set to false.
     */
    private val successObserver = SuccessObserver(observableSuccess)

    private inner class SuccessObserver(observableField: ObservableField<T>) :
            ObservablePresenter<ObservableField<T>>(observableField, false) {
        override fun onUpdate(sender: ObservableField<T>) = dispatchResult(sender.get())
    }

    override fun onStart() {
        progressPresenter.onStart()
        errorPresenter.onStart()
        successObserver.connect()
    }

    override fun onStop() {
        progressPresenter.onStop()
        errorPresenter.onStop()
        successObserver.disconnect()
    }

    protected abstract fun onResult(result: T)

    protected open fun onEmptyResult() = Unit

    /**
     * A null success value goes to onEmptyResult, which does nothing unless a subclass overrides
     * it.
     */
    private fun dispatchResult(result: T?) {
        if (result != null) {
            onResult(result)
        } else {
            onEmptyResult()
        }
    }
}

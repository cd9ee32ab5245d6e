/*
 * Central helper for user messages: it builds styled Snackbars and shows alert dialogs with an OK
 * button, including error dialogs whose title and message come from an ErrorMapper. Most public
 * methods funnel into makeSnackbar or showAlertDialog, so styling and button text change in one
 * place.
 */
package de.prirovik.ihb.bankingapp.core.util

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.errors2.AppError
import app.errors3.ErrorMapper
import app.errors3.ErrorMapperFactory
import app.ui.dialog.CustomDialog
import com.google.android.material.snackbar.Snackbar
import de.prirovik.ihb.mobile.app.R

object MessageHelper {
    /**
     * The text is coloured with snackbar_text and passed through
     * HtmlFormatter.toHtmlWithLineBreaks; the action text and the background get their own
     * resource colours, resolved against the given context.
     */
    fun makeSnackbar(context: Context, parent: View, text: String, duration: Int): Snackbar {
        val formattedText = HtmlFormatter.toHtmlWithLineBreaks(HtmlFormatter.colorText(text, R.color.snackbar_text))
        return Snackbar.make(parent, formattedText, duration).also {
            it.setActionTextColor(ContextCompat.getColor(context, R.color.snackbar_action))
            it.view.setBackgroundColor(ContextCompat.getColor(context, R.color.snackbar_background))
        }
    }

    /**
     * The dialog is already shown when it is returned; its single positive button uses the
     * generic_ok string and calls clickListener, which may be null.
     */
    fun showAlertDialog(context: Context, title: String?, message: String?, clickListener: DialogInterface.OnClickListener?): AlertDialog {
        val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.generic_ok, clickListener)
                .show()

        return dialog
    }

    fun makeSnackbarFromResource(context: Context, parent: View, @StringRes resId: Int, duration: Int): Snackbar {
        val text = context.getString(resId)
        return makeSnackbar(context, parent, text, duration)
    }

    /**
     * Does nothing when the fragment has no context or no view, for instance before its view is
     * created or after it is destroyed.
     */
    fun showSnackbarForFragment(fragment: Fragment, @StringRes resId: Int) {
        val context = fragment.context
        val view = fragment.view

        if (context != null && view != null) {
            showSnackbar(context, view, resId)
        }
    }

    /**
     * Shows the generic_deleted text for LENGTH_LONG with an undo action; the callback is told
     * when the Snackbar is shown or dismissed.
     */
    fun showUndoSnackbar(context: Context, parent: View, undoClickListener: View.OnClickListener?, callback: Snackbar.Callback?) {
        makeSnackbarFromResource(context, parent, R.string.generic_deleted, Snackbar.LENGTH_LONG)
                .setAction(R.string.generic_undo, undoClickListener)
                .addCallback(callback)
                .show()
    }

    private fun dismissDialog(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    fun createProgressIndicator(context: Context): CustomDialog {
        return CustomDialog(context)
    }

    /**
     * Uses a mapper from ErrorMapperFactory for this context and a button that only dismisses the
     * dialog.
     */
    fun showErrorDialog(context: Context, appError: AppError): AlertDialog {
        return showErrorDialogWithMapper(context, appError, ErrorMapperFactory.create(context))
    }

    /**
     * Uses the same mapper as showErrorDialog, but the caller's listener handles the button
     * instead.
     */
    fun showErrorDialogWithListener(
            context: Context,
            appError: AppError,
            clickListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        return showMappedErrorDialog(context, appError, ErrorMapperFactory.create(context), clickListener)
    }

    fun showErrorDialogWithMapper(context: Context, appError: AppError, errorMapper: ErrorMapper): AlertDialog {
        return showMappedErrorDialog(context, appError, errorMapper) { di, which -> dismissDialog(di, which) }
    }

    /**
     * errorMapper.resolve turns the AppError into display info, and its title and formatted
     * message fill the dialog.
     */
    fun showMappedErrorDialog(
            context: Context,
            appError: AppError,
            errorMapper: ErrorMapper,
            clickListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        val errorInfo = errorMapper.resolve(appError)
        return showAlertDialog(context, errorInfo.title, errorInfo.formatMessage(), clickListener)
    }

    private fun dismissMessageDialog(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    /**
     * Both resource ids are resolved to strings with this context before the dialog is built.
     */
    fun showAlertDialogFromResources(context: Context, @StringRes title: Int, @StringRes message: Int): AlertDialog {
        return showMessageDialog(context, context.getString(title), context.getString(message))
    }

    fun showMessageDialog(context: Context, title: String?, message: String?): AlertDialog {
        return showAlertDialog(context, title, message) { di, which -> dismissMessageDialog(di, which) }
    }

    /**
     * showSnackbar and showSnackbarDefault behave the same, and both use LENGTH_LONG.
     */
    fun showSnackbar(context: Context, parent: View, @StringRes resId: Int) {
        showSnackbarWithDuration(context, parent, resId, Snackbar.LENGTH_LONG)
    }

    fun showSnackbarDefault(context: Context, parent: View, @StringRes stringRes: Int) {
        showSnackbarWithDuration(context, parent, stringRes, Snackbar.LENGTH_LONG)
    }

    fun showSnackbarWithDuration(context: Context, parent: View, @StringRes resId: Int, duration: Int) {
        makeSnackbarFromResource(context, parent, resId, duration).show()
    }

    /**
     * Shows raw text styled as in makeSnackbar, for messages that are not held in resources.
     */
    fun showSnackbarText(context: Context, parent: View, text: String, duration: Int) {
        makeSnackbar(context, parent, text, duration).show()
    }
}

/*
 * Shows an AppError to the user by passing it, with a context, to MessageHelper's error dialog.
 */
package app.error

import android.content.Context

import app.errors2.AppError

import de.prirovik.ihb.bankingapp.core.util.MessageHelper

class ErrorPresenter {
    fun showError(context: Context, appError: AppError) {
        MessageHelper.showErrorDialog(context, appError)
    }
}

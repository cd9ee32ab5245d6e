/*
 * Extends the error dialog so that one specific error, storeAppError, gets a dialog offering to
 * open the app's store page, while every other error keeps the parent's plain OK dialog.
 * createDialog makes the choice by equality with storeAppError. Both dialogs are shown through the
 * inherited showDialog, so dismissing either also clears the observable error.
 */
package dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.errorhandling.ErrorActionList
import app.errors2.AppError
import app.errors2.ErrorInfo
import app.errors3.ErrorMapper
import app.errors3.ErrorMapperFactory
import app.observable.ObservableAppErrorField
import de.prirovik.ihb.mobile.app.R

open class StoreErrorDialog(
    context: Context,
    observableAppError: ObservableAppErrorField,
    errorMapper: ErrorMapper,
    errorHandler: ErrorActionList?,
    private val applicationId: String,
    val storeAppError: AppError

) : AppErrorDialog(context, observableAppError, errorMapper, errorHandler) {

    companion object {

    }

    /**
     * Builds the mapper from the context through ErrorMapperFactory; the parameter order differs
     * from the primary constructor.
     */
    constructor(
        context: Context,
        observableAppError: ObservableAppErrorField,
        applicationId: String,
        storeAppError: AppError,
        errorHandler: ErrorActionList?
    ) : this(context, observableAppError, ErrorMapperFactory.create(context), errorHandler, applicationId, storeAppError)

    override fun createDialog(appError: AppError, errorResources: ErrorInfo): Dialog {
        return if(appError == storeAppError) {
            createStoreDialog(errorResources)
        } else {
            super.createDialog(appError, errorResources)
        }
    }

    fun createStoreDialog(errorResources: ErrorInfo): Dialog {
        return AlertDialog.Builder(this.context2)
            .setTitle(errorResources.title)
            .setMessage(errorResources.formatMessage())
            .setPositiveButton(R.string.generic_playstore) { dialog, _ ->
                dialog.dismiss()
                // Runs after dismiss, which also triggers the inherited dismiss listener that
                // clears the error field.
                openStore()
            }
            .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private fun openStore() {
        // Tries the store app's market URI first; if no activity handles it, opens the store's web
        // page for the same application id instead.
        try {
            context2.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${applicationId}")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context2.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${applicationId}")
                )
            )
        }
    }

}

/*
 * Loads the terms document for the active user's institute and then either opens its text in a
 * browse navigation or shows an error dialog, dismissing itself in both cases. The companion
 * show() records an analytics event, builds the dialog with a progress message and passes a
 * callback to AgbService. That callback routes success into showAgb and errors into showError. The
 * dismissed flag makes any result that arrives after the dialog has closed do nothing.
 */
package de.prirovik.ihb.bankingapp.feature.information.agb

import android.content.Context
import app.analytics.AnalyticsTracker
import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.session.ActiveSessionHolder
import app.ui.dialog.CustomDialog
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common.BrowseNavigation
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.json.Agb
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

class AgbDialog private constructor(
    context: Context,
    private val agbService: AgbService,
    private val userSecurity: ActiveSessionHolder
) : CustomDialog(context) {

    /**
     * Set only by the dismiss override, so closing the dialog by any path, whether by the user or
     * by showAgb and showError, stops later callbacks from navigating or showing errors.
     */
    private var dismissed = false

    init {
        setMessage(context.getString(R.string.progress_information_agb))
    }

    /**
     * The agb string is trimmed before it is handed to BrowseNavigation, so surrounding whitespace
     * in the response never reaches the navigation.
     */
    private fun showAgb(agb: Agb) {
        if (!dismissed) {
            Navigator.startNavigation(
                context,
                BrowseNavigation(agb.agb.trim())
            )

            dismiss()
        }
    }

    private fun showError(error: AppError) {
        if (!dismissed) {
            MessageHelper.showErrorDialog(context, error)
            dismiss()
        }
    }

    /**
     * dismissed is set after super.dismiss, so it is marked even when the dialog was never shown.
     */
    override fun dismiss() {
        super.dismiss()

        dismissed = true
    }

    companion object {

        fun show(context: Context, agbService: AgbService, userSecurity: ActiveSessionHolder) {
            AnalyticsTracker.trackEvent(SettingsAction.Destination.TermsAndConditions)

            startLoading(AgbDialog(context, agbService, userSecurity))
        }

        private fun startLoading(dialog: AgbDialog) {
            // The !! throws if there is no active user, so show() may only be called while a
            // session is active.
            val user = dialog.userSecurity.getActiveUser()!!
            val callback: ResultCallback2<Agb> = object : ResultCallback2<Agb> {
                override fun onError(appError: AppError) {
                    onAgbError(dialog, appError)
                }

                override fun onCancelled() {
                    dialog.showProgress()
                }

                override fun onSuccess(result: Agb) {
                    onAgbLoaded(dialog, result)
                }
            }

            // The request is keyed by the user's institutId.
            dialog.agbService.loadAgb2(user.institutId, callback)
        }

        private fun onAgbLoaded(dialog: AgbDialog, agb: Agb) {
            dialog.showAgb(agb)
        }

        private fun onAgbError(dialog: AgbDialog, error: AppError) {
            dialog.showError(error)
        }


    }
}

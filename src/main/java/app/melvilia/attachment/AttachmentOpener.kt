package app.melvilia.attachment

import android.content.ActivityNotFoundException
import app.presentation.ObservableRequestPresenter
import attachments.AttachmentData
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.mobile.app.R
import intents.ViewIntents
import observable.ObservableService

class AttachmentOpener(private val activity: NavigatorActivity, observableService: ObservableService<AttachmentData>) : ObservableRequestPresenter<AttachmentData>(activity, observableService, R.string.progress_file_loading) {

    /**
     * Opens the loaded file with its resolved MIME type first.
     */
    override fun onResult2(result: AttachmentData) {
        val viewIntent = ViewIntents.createViewIntent(activity, result.file, result.mimeType)
        try {
            activity.startActivity(viewIntent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(ViewIntents.createViewIntent(activity, result.file, "*/*"))
        }

    }

}

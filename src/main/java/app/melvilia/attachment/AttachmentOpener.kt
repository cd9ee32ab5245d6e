/*
 * Presents a loaded attachment: as an observing presenter with a file-loading progress text, it
 * opens the result in an external viewer.
 */
package app.melvilia.attachment

import android.content.ActivityNotFoundException
import app.presentation.ObservableRequestPresenter
import attachments.AttachmentData
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.mobile.app.R
import fileshare.FileIntentFactory
import app.service.ObservableService

class AttachmentOpener(private val activity: NavigatorActivity, observableService: ObservableService<AttachmentData>) : ObservableRequestPresenter<AttachmentData>(activity, observableService, R.string.progress_file_loading) {

    override fun onResult(result: AttachmentData) {
        val viewIntent = FileIntentFactory.createViewIntent(activity, result.file, result.mimeType)
        try {
            activity.startActivity(viewIntent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(FileIntentFactory.createViewIntent(activity, result.file, "*/*"))
        }

    }

}

/*
 * Holds the two result holders, for deletion and for attachment download, that presenter and
 * fragment share.
 */
package kuko.messages

import attachments.AttachmentData
import de.prirovik.ihb.bankingapp.json.NoContent
import app.result.ResultHolder

internal class MessageDetailsModel {

    val deleteResult = ResultHolder<NoContent>()
    val attachmentResult = ResultHolder<AttachmentData>()
}

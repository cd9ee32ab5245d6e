/*
 * Immutable attachment description with id, file name and MIME type. It can be built from
 * server-side attachment information or from an upload whose service call has returned an id.
 */
package attachments

import de.prirovik.ihb.bankingapp.json.KukoAnhangInformationen

class Attachment {
    val attachmentId: String
    val fileName: String
    val mimeType: String

    companion object Factory {
        fun fromInformation(kukoAnhangInformationen: KukoAnhangInformationen): Attachment {
            return Attachment(
                kukoAnhangInformationen.id,
                kukoAnhangInformationen.dateiname,
                kukoAnhangInformationen.mimeType
            )
        }

        /**
         * Needs a service result and a non-null file name and MIME type; each !! throws a
         * NullPointerException otherwise, so call this only after the upload has returned its id.
         */
        fun fromUpload(fileMeta: AttachmentUpload): Attachment {
            return Attachment(
                fileMeta.serviceCallback.value!!.id,
                fileMeta.fileName!!,
                fileMeta.mimeType!!
            )
        }
    }

    constructor(
        attachmentId: String,
        fileName: String,
        mimeType: String
    ) {
        this.attachmentId = attachmentId
        this.fileName = fileName
        this.mimeType = mimeType
    }
}

package attachments

import java.io.File

/**
 * A loaded attachment: the local file and the MIME type it is opened with.
 */
class AttachmentData(val file: File, val mimeType: String)

/*
 * Loads message attachments as files and reports each one, with a resolved MIME type, to one
 * shared ResultHolder. Local uploads are read straight from the upload storage. Remote attachments
 * are first looked up in a download cache and are fetched through the service only on a miss; the
 * service callback writes the bytes into the cache and then reports the cached file. Every path
 * ends in onSuccess or onError on observableDownload, so callers watch that holder rather than a
 * return value.
 */
package app.melvilia.attachment

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.DeviceStorageErrors
import app.storage.FileStorage
import attachments.Attachment
import attachments.AttachmentData
import attachments.AttachmentUpload
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorService
import kuko.messages.MimeTypeResolver
import app.result.ResultHolder
import retrofit.mime.TypedByteArray
import java.io.File
import java.io.FileNotFoundException

class AttachmentLoader(
        private val service: SolnonorService,
        kukoDownloadAnhangStorageService: KukoDownloadStorage,
        private val kukoUploadAnhangStorageService: KukoUploadStorage,
        private val observableDownload: ResultHolder<AttachmentData>) {

    /**
     * Wraps the download storage with sanitized per-attachment paths; the upload storage is used
     * without this wrapper.
     */
    private val downloadCache: AttachmentCache = AttachmentCache(kukoDownloadAnhangStorageService)

    fun loadLocal(fileMeta: AttachmentUpload) {
        // The upload storage is keyed by the bare file name, so a null fileName or mimeType fails
        // here with an exception, not with the read error.
        if (kukoUploadAnhangStorageService.isFileAvailable(fileMeta.fileName!!)) {
            val file = kukoUploadAnhangStorageService.resolveFile(fileMeta.fileName)
            observableDownload.onSuccess(create(file, fileMeta.mimeType!!))
        } else {
            observableDownload.onError(DeviceStorageErrors.read)
        }
    }

    fun download(fileInfo: Attachment) {
        val cachedFile = downloadCache.getCachedFile(fileInfo)
        // A cache hit is reported at once, with no network call.
        if (cachedFile != null) {
            observableDownload.onSuccess(create(cachedFile, fileInfo.mimeType))
        } else {
            service.loadAttachment(fileInfo.attachmentId, DownloadCallback(fileInfo, observableDownload))
        }
    }

    /**
     * Inner so it can write through the outer downloadCache; both success and failure end on the
     * holder passed in.
     */
    private inner class DownloadCallback(private val fileInfo: Attachment, private val callback: ResultCallback2<AttachmentData>) : ResultCallback2<TypedByteArray> {

        override fun onSuccess(result: TypedByteArray) {
            if (downloadCache.store(fileInfo, result.bytes)) {
                // The file is looked up again after writing, and the !! expects the storage to
                // report the just-written file as available.
                val file = downloadCache.getCachedFile(fileInfo)
                callback.onSuccess(create(file!!, fileInfo.mimeType))
            } else {
                // A failed write is reported as the read error, the same error as a missing local
                // upload.
                callback.onError(DeviceStorageErrors.read)
            }
        }

        override fun onError(appError: AppError) {
            callback.onError(appError)
        }

        override fun onCancelled() {
            callback.onCancelled()
        }

    }

    private class AttachmentCache(private val fileStorageService: FileStorage) {

        private fun fileName(anhang: Attachment): String {
            // Each part has its slashes and other listed characters replaced, so the only slash is
            // the one added here: attachment "a1" with file "b:c.pdf" maps to "a1/b_c.pdf".
            val anhangPart = sanitizeFileName(anhang.attachmentId)
            val fileNamePart = sanitizeFileName(anhang.fileName)
            return "$anhangPart/$fileNamePart"
        }

        fun getCachedFile(fileInfo: Attachment): File? {
            val anhangName = fileName(fileInfo)
            if (fileStorageService.isFileAvailable(anhangName)) {
                return fileStorageService.resolveFile(anhangName)
            }
            return null
        }

        fun store(fileInfo: Attachment, data: ByteArray): Boolean {
            try {
                val fileName = fileName(fileInfo)
                return fileStorageService.writeBytes(fileName, data)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            return false
        }

        private fun sanitizeFileName(fileName: String): String {
            return fileName.replace("[/:*?\"<>|]".toRegex(), "_")
        }

    }

    companion object FileInfoFactory {

        private fun create(file: File, mimeType: String): AttachmentData {
            // The generic binary type is replaced by one guessed from the file name; the !! throws
            // if the resolver finds none.
            val type = if (mimeType == "application/octet-stream") MimeTypeResolver().mimeTypeForFileName(file.name)!! else mimeType
            return AttachmentData(file, type)
        }

    }

}

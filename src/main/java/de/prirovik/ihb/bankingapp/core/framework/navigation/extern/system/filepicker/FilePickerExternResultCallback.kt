/*
 * Handles the file picker's result: it derives a file name for the picked content, refuses names
 * the provision already holds, copies the content's bytes into the provision, and reports
 * onSuccess or onError with a DeviceStorageErrors code. setStartNavigation must run before
 * onResult, which reads the lateinit FilePickerNavigation.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.filepicker

import android.content.Context
import android.content.Intent
import attachment.UriPathResolver
import datetime.GermanTime
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ExternResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation
import de.prirovik.ihb.mobile.app.R
import app.errors2.AppError
import app.errors2.DeviceStorageErrors
import kuko.messages.MimeTypeResolver
import org.apache.commons.io.IOUtils as IoUtils
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

abstract class FilePickerExternResultCallback protected constructor(private val context: Context) : ExternResultCallback {

    private lateinit var filePickerNavigation: FilePickerNavigation

    /**
     * Cancelling needs no cleanup, because nothing is saved before onResult.
     */
    override fun onCancel() {

    }

    override fun onResult(intent: Intent) {
        // The result Intent must carry the picked content's Uri in its data.
        val uri = intent.data!!
        // The last path segment cut after its final '/', so "Download/a.pdf" gives "a.pdf"; null
        // when the Uri has no path.
        val originalFileName = uri.lastPathSegment?.substringAfterLast('/')
        val mimeType = context.contentResolver.getType(uri)
        // A non-null resolved path takes priority over the MIME-based name built below.
        val tokenUri = UriPathResolver.resolvePath(context, uri)
        val fileName = when {
            // Keeps the part after the last '/': "/storage/docs/a.pdf" gives "a.pdf"; with no '/',
            // lastIndexOf is -1 and the whole string is kept.
            tokenUri != null -> tokenUri.substring(tokenUri.lastIndexOf("/") + 1)
            // Without a resolved path or a MIME type no name can be built, which ends in the
            // generic error.
            mimeType == null -> null
            else -> {
                // An unknown MIME type yields no extension and so a null name; otherwise the name
                // is the localized document prefix, a dash, then the original name or a
                // German-locale yyyyMMdd-HHmmss timestamp when that is missing, then the
                // extension.
                MimeTypeResolver().extensionForMimeType(mimeType)?.let { extension ->
                    if (originalFileName != null) {
                        "${context.getString(R.string.filepicker_document)}-$originalFileName" +
                                ".$extension"
                    } else {
                        "${context.getString(R.string.filepicker_document)}-" +
                                "${
                                    SimpleDateFormat(
                                        "yyyyMMdd-HHmmss",
                                        Locale.GERMANY
                                    ).format(GermanTime.currentCalendar().time)
                                }" +
                                ".$extension"
                    }
                }
            }
        }
        if (fileName != null) {
            // An existing name is reported as a duplicate and nothing is overwritten.
            if (filePickerNavigation.provision.isFileAvailable(fileName)) {
                onError(DeviceStorageErrors.codes.duplicate)
            } else {
                try {
                    // If the resolver returns no stream, neither onSuccess nor onError is called.
                    context.contentResolver.openInputStream(uri)?.let { fileInputStream ->
                        val bytes = IoUtils.toByteArray(fileInputStream)
                        // A false return from the provision maps to the write error.
                        if (filePickerNavigation.provision.onSaveFile(fileName, bytes)) {
                            onSuccess(fileName, mimeType)
                        } else {
                            onError(DeviceStorageErrors.codes.write)
                        }
                    }
                } catch (e: IOException) {
                    onError(DeviceStorageErrors.codes.read)
                }
            }
        } else {
            onError(DeviceStorageErrors.codes.generic)
        }
    }

    protected abstract fun onError(appError: AppError)

    protected abstract fun onSuccess(fileName: String, mimeType: String?)

    override fun setStartNavigation(navigation: BaseNavigation) {
        filePickerNavigation = navigation as FilePickerNavigation
    }
}

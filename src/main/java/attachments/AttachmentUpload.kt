/*
 * Tracks one attachment through upload and virus scan by reading two observable sources: the
 * service result that yields the attachment id, and the scan status field. The state queries read
 * both sources each time they are called, so their answers change as either source is updated.
 */
package attachments

import androidx.databinding.ObservableField
import de.prirovik.ihb.bankingapp.json.KukoAnhangId
import de.prirovik.ihb.bankingapp.json.KukoVirenscanAnhangStatus.Status
import app.result.ResultHolder

class AttachmentUpload {
    val serviceCallback: ResultHolder<KukoAnhangId>
    val status: ObservableField<Status>
    val fileName: String?
    val mimeType: String?
    val fileSize: Int

    private val upload : Boolean

    constructor(
        observableServiceCallback: ResultHolder<KukoAnhangId>,
        observableAnhangStatus: ObservableField<Status>,
        fileName: String?,
        mimeType: String?,
        fileSize: Int,
        isUpload: Boolean
    ) {
        this.serviceCallback = observableServiceCallback
        this.status = observableAnhangStatus

        this.fileName = fileName
        this.mimeType = mimeType
        this.fileSize = fileSize
        this.upload = isUpload
    }

    /**
     * Starts with an empty result holder and an unset status field, so status.get() is null until
     * something sets it.
     */
    constructor(fileName: String?, mimeType: String?, fileSize: Int, upload: Boolean) :
            this(ResultHolder(), ObservableField(), fileName, mimeType, fileSize, upload)

    /**
     * Either source alone is enough: a failed service call or a scan status of FEHLER.
     */
    fun hasError(): Boolean {
        return serviceCallback.hasFailed() ||
                status.get() === Status.FEHLER
    }

    fun isPending(): Boolean {
        return serviceCallback.isWaiting() ||
                status.get() === Status.OFFEN
    }

    /**
     * Both conditions must hold; an unset (null) status yields false even after the service call
     * is done.
     */
    fun isClean(): Boolean {
        return serviceCallback.isDone() &&
                status.get() === Status.KEIN_VIRUS_GEFUNDEN
    }

    /**
     * Looks only at the scan status, regardless of the service result.
     */
    fun isInfected(): Boolean {
        return status.get() === Status.VIRUS_GEFUNDEN
    }

    fun isUpload(): Boolean {
        return upload
    }

}

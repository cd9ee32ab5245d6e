/*
 * Forwards the details screen's attachment download and message deletion to the service layer.
 * Results are not returned; they are delivered into the ResultHolders of the shared
 * MessageDetailsModel.
 */
package kuko.messages

import app.melvilia.attachment.AttachmentLoader
import app.melvilia.attachment.KukoDownloadStorage
import app.melvilia.attachment.KukoUploadStorage
import attachments.Attachment
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorService
import de.prirovik.ihb.bankingapp.json.KukoAnhangInformationen
import de.prirovik.ihb.bankingapp.json.KukoNachrichtId

internal class MessageAttachmentPresenter(
    private val model: MessageDetailsModel,
    private val service: SolnonorService,
    private val kukoDownloadAnhangController: AttachmentLoader
) {

    /**
     * Builds the AttachmentLoader from the two storages and model.attachmentResult, so downloads
     * land in the same holder that the fragment hands to AttachmentOpener.
     */
    constructor(model: MessageDetailsModel, service: SolnonorService, kukoDownloadAnhangStorageService: KukoDownloadStorage ,kukoUploadAnhangStorageService: KukoUploadStorage) : this(model, service, AttachmentLoader(service, kukoDownloadAnhangStorageService, kukoUploadAnhangStorageService,model.attachmentResult))

    fun downloadAttachment(anhangInformationen: KukoAnhangInformationen) {
        kukoDownloadAnhangController.download(Attachment.fromInformation(anhangInformationen))
    }

    fun deleteMessage(id: KukoNachrichtId) {
        service.markAsDeleted(id, model.deleteResult)
    }
}

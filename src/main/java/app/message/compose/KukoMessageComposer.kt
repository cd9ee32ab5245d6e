/*
 * Runs the message compose screen by wiring validators and property-change listeners onto the
 * shared KukoViewModel in the constructor, then turning user actions into SolnonorServiceImpl
 * calls whose results land in the model's ResultHolder fields. Saving and sending first run the
 * combined validator, then choose between a new message, a draft update or a reply, based on the
 * kind of the earlier message. Attachments live in model.attachments as AttachmentUpload entries.
 * Each successful upload starts the virus-scan poller, whose results flow back through
 * model.virusScanStatus into each attachment's status. The loaded configuration decides which
 * notification channels and topics are offered, and a send error can switch a channel off again.
 * loadMessage clears local storage and the scan cache before it loads the configuration.
 */
package app.message.compose

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import attachments.Attachment
import attachments.AttachmentUpload
import app.callbacks.DelegatingCallback
import app.callbacks.ResultCallback2
import contact.form.ContactFormHandler
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorServiceImpl
import de.prirovik.ihb.bankingapp.feature.session.SessionRefresher
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.KukoAnhangId
import de.prirovik.ihb.bankingapp.json.KukoAnhangInformationen
import de.prirovik.ihb.bankingapp.json.KukoBenachrichtigungInput
import de.prirovik.ihb.bankingapp.json.KukoEntwurfInput
import de.prirovik.ihb.bankingapp.json.KukoEntwurfsnachricht
import de.prirovik.ihb.bankingapp.json.KukoKonfiguration
import de.prirovik.ihb.bankingapp.json.KukoNachricht
import de.prirovik.ihb.bankingapp.json.KukoNachrichtDetails
import de.prirovik.ihb.bankingapp.json.KukoNachrichtInput
import de.prirovik.ihb.bankingapp.json.KukoNachrichtenart
import de.prirovik.ihb.bankingapp.json.KukoNachrichtthemen
import de.prirovik.ihb.bankingapp.json.KukoVirenscanAnhangStatus
import de.prirovik.ihb.bankingapp.json.KukoVirenscanStatus
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SessionRefresh
import app.validation4.EmailValidation
import app.errors2.AppError
import app.errors2.DeviceStorageErrors
import app.errors2.NachrichtErrors
import app.melvilia.attachment.AttachmentLoader
import app.melvilia.attachment.KukoUploadStorage
import app.solnonor.nachrichten.ReplyQuoteBuilder
import app.observable.ObservableAppErrorField
import app.observable.ObservableStringField
import app.observable2.CompositeObservableCallback
import app.observable2.TypedObservableCallback
import app.validation.ObservableStringValidation
import app.result.ResultHolder
import app.validation2.PhoneNumberValidator
import app.service.PollingService
import app.service.UnitExecutor
import app.service.UnitPollingService
import scheduler.Scheduler
import app.validation6.CombinedValidator
import app.validation6.ObservableStringValidator
import app.validation6.RequiredValidator
import app.validation6.Validator
import java.io.FileNotFoundException
import kotlin.math.abs

/**
 * Keeps no state of its own apart from the validator, so the listeners registered in init and the
 * methods called later all read and write the same observables on model.
 */
class KukoMessageComposer(
    private val model: KukoViewModel,
    private val service: SolnonorServiceImpl,
    sessionRefreshService: SessionRefresher,
    private val attachmentStorage: KukoUploadStorage,
    private val attachmentDownloader: AttachmentLoader,
    private val scanPollingScheduler: VirenscanStatusPoller,
    private val formatter: ReplyQuoteBuilder
) {

    /**
     * saveDraft and sendMessage return without calling the service whenever isValid reports false.
     */
    private val validator: Validator

    init {
        // Held apart from the combined validator so that the listener at 76 can re-run just the
        // subject check on every subject change.
        val subjectValidator = RequiredValidator(model.kukoSubject, model.kukoSubjectValidation)
        // AttachmentStateValidator reports its problems by setting an error on freigabeResult,
        // which is the same holder that the send calls write their results to.
        validator = CombinedValidator(
            subjectValidator,
            ObservableStringValidator(model.kukoMesseges, ContactFormHandler()),
            ObservableStringValidator(model.phoneNumber, PhoneNumberValidator()),
            ObservableStringValidator(model.emailAddress, EmailValidation()),
            AttachmentStateValidator(model.attachments, model.freigabeResult)
        )

        model.kukoSubject.addOnPropertyChangedCallback(ValidationTriggerListener(subjectValidator))

        // Counts length changes of the body and refreshes the session once they add up to 10
        // characters; see SessionRefreshListener.
        model.kukoMesseges.observableString.addOnPropertyChangedCallback(
            SessionRefreshListener(sessionRefreshService, model.sessionRefreshResult, 10)
        )

        // Phone validation stays enabled only while the SMS flag is set. notifyChange fires the
        // new listener once right away, so the enabled state matches the current flag before any
        // user change.
        model.benachrichtigungsChanelAvaiable.addOnPropertyChangedCallback(ValidationEnabledListener(model.phoneNumber))
        model.benachrichtigungsChanelAvaiable.notifyChange()

        // Same pairing for the email flag and email validation, again synced once immediately.
        model.inErreichbarkeitEingefügt.addOnPropertyChangedCallback(ValidationEnabledListener(model.emailAddress))
        model.inErreichbarkeitEingefügt.notifyChange()

        // When a container is hidden, its switch is turned off, which disables that channel's
        // validation through the listeners above. Showing a container never turns a switch on.
        model.smsContainerVisible.addOnPropertyChangedCallback(ObservableSwitchListener(model.benachrichtigungsChanelAvaiable))
        model.emailContainerVisible.addOnPropertyChangedCallback(ObservableSwitchListener(model.inErreichbarkeitEingefügt))

        // A loaded configuration decides which notification containers are visible.
        model.kukoKonfigResult.observable.addOnPropertyChangedCallback(
            ConfigurationChannelListener(model.smsContainerVisible, model.emailContainerVisible)
        )
        model.kukoKonfigResult.observable.addOnPropertyChangedCallback(
            ThemesUpdateListener(model.kukoTopic)
        )
        // Send errors that report a deactivated channel hide that channel's container.
        model.freigabeResult.errorField.addOnPropertyChangedCallback(
            ErrorStateListener(model.smsContainerVisible, model.emailContainerVisible)
        )
        // Copies each scan result onto the matching attachment entries.
        model.virusScanStatus.addOnPropertyChangedCallback(AttachmentStatusListener(model.attachments))
    }

    /**
     * An earlier message of kind ENTWURF is updated in place by its kommunikationsId. Null, or any
     * other kind, creates a new draft that carries only subject and body.
     */
    fun saveDraft(alteNachricht: KukoNachrichtDetails?) {
        if (!validator.isValid()) {
            return
        }
        if (alteNachricht != null && alteNachricht.id.nachrichtenart === KukoNachrichtenart.ENTWURF) {
            persistDraft(alteNachricht.id.kommunikationsId)
        } else {
            createDraft()
        }
    }

    /**
     * Sends ids only for attachments restored from the draft (see collectAttachmentIds). A null
     * subject or body becomes an empty string.
     */
    private fun persistDraft(kommunikationsId: String) {
        val entwurfsnachricht: KukoEntwurfsnachricht = KukoEntwurfsnachricht(
            model.kukoSubjectValidation.value ?: "",
            model.kukoMesseges.value ?: "",
            collectAttachmentIds()
        )
        service.updateDraft(kommunikationsId, entwurfsnachricht, model.cancelResult)
    }

    private fun createDraft() {
        val nachricht: KukoNachricht = KukoNachricht(
            model.kukoSubjectValidation.value ?: "",
            model.kukoMesseges.value ?: ""
        )
        service.saveMessageAsDraft(nachricht, model.cancelResult)
    }

    /**
     * Fresh uploads are opened from local storage, while attachments restored from a draft are
     * fetched through download.
     */
    fun openAttachment(fileMeta: AttachmentUpload) {
        if (fileMeta.isUpload()) {
            attachmentDownloader.loadLocal(fileMeta)
        } else {
            attachmentDownloader.download(Attachment.fromUpload(fileMeta))
        }
    }

    /**
     * For new uploads, the branch depends on the upload's ResultHolder state. Restored draft
     * attachments are only dropped from the list, with no file or service call.
     */
    fun deleteAttachment(fileMeta: AttachmentUpload) {
        if (fileMeta.isUpload()) {
            val serviceCallback: ResultHolder<KukoAnhangId> = fileMeta.serviceCallback

            // While the upload is still running, a one-off listener on progress and error waits
            // for it to settle, unbinds itself, and re-enters this method, which then takes the
            // failed or succeeded branch. deleteResult is completed immediately, before the upload
            // ends.
            if (serviceCallback.isPending()) {
                // waiting until the file has finished upload
                object : CompositeObservableCallback(
                    serviceCallback.progress, serviceCallback.error
                ) {
                    override fun onObservablesChanged() {
                        unbind()
                        deleteAttachment(fileMeta)
                    }
                }
                model.deleteResult.complete()
            } else if (serviceCallback.isFailed) {
                // A failed upload has no server id, so only the local file and the list entry are
                // removed.
                attachmentStorage.deleteFile(fileMeta.fileName!!)
                removeAttachment(fileMeta)
            } else if (serviceCallback.isSucceeded) {
                // The id is first removed from the server-side scan cache. The local file and list
                // entry go only in onSuccess, so if that call fails the attachment stays listed.
                // Polling restarts afterwards to refresh the remaining statuses.
                val fileId: String = serviceCallback.value!!.id
                service.removeAttachmentFromVirusScanCache(
                    fileId,
                    object : DelegatingCallback<NoContent>(model.deleteResult) {
                        override fun onSuccess(empty: NoContent) {
                            attachmentStorage.deleteFile(fileMeta.fileName!!)
                            removeAttachment(fileMeta)
                            scanPollingScheduler.start()
                            super.onSuccess(empty)
                        }
                    })
            }
        } else {
            removeAttachment(fileMeta)
        }
    }

    fun pollVirenscanStatus() {
        // Polls only when the last known status still has an attachment marked OFFEN. A null
        // status starts nothing.
        if (VirenscanStatusPoller.hasOpenAttachments(model.virusScanStatus.get())) {
            scanPollingScheduler.start()
        }
    }

    /**
     * The entry is added to the list in every case. If the file cannot be found, it gets size 0
     * and a storage error on its callback instead of an upload.
     */
    fun addFileAttachment(fileName: String, mimeType: String) {
        var bytes: ByteArray?
        try {
            bytes = attachmentStorage.readBytes(fileName)
        } catch (ignored: FileNotFoundException) {
            bytes = null
        }

        val size = if (bytes == null) 0 else bytes.size
        val fileMeta: AttachmentUpload = AttachmentUpload(
            fileName, mimeType, size,
            true
        )

        if (bytes != null) {
            val callback = fileMeta.serviceCallback
            // On success the id is stored in the attachment's callback, where
            // AttachmentStatusListener matches it, and polling starts so the new file's scan
            // result is fetched.
            service.uploadAttachment(
                fileName, bytes,
                object : DelegatingCallback<KukoAnhangId>(callback) {
                    override fun onSuccess(id: KukoAnhangId) {
                        super.onSuccess(id)
                        scanPollingScheduler.start()
                    }
                })
        } else {
            fileMeta.serviceCallback
                .setError(DeviceStorageErrors.generic)
        }

        addAttachment(fileMeta)
    }

    /**
     * With no earlier message, a new message is sent. A draft is sent by its kommunikationsId
     * together with its restored attachment ids. Any other kind is answered as a reply with a
     * quote. All three report to freigabeResult.
     */
    fun sendMessage(alteNachricht: KukoNachrichtDetails?) {
        if (!validator.isValid()) {
            return
        }
        if (alteNachricht == null) {
            sendNewMessage()
        } else if (alteNachricht.id.nachrichtenart === KukoNachrichtenart.ENTWURF) {
            updateDraft(alteNachricht.id.kommunikationsId)
        } else {
            sendReply(alteNachricht)
        }
    }

    /**
     * Only a draft fills the body and restores its attachments. Storage and scan-cache clearing
     * happen on every call, and the configuration is requested only after the cache has been
     * cleared successfully.
     */
    fun loadMessage(nachricht: KukoNachrichtDetails?) {
        if (nachricht != null && nachricht.id.nachrichtenart === KukoNachrichtenart.ENTWURF) {
            model.kukoMesseges.value = nachricht.text
            restoreAttachments(nachricht.anhangInformationen)
        }

        attachmentStorage.clearStorage()
        service.clearVirusScanCache(object : DelegatingCallback<NoContent>(model.noContentResult) {
            override fun onSuccess(empty: NoContent) {
                super.onSuccess(empty)

                dispatchSubmission()
            }
        })
    }

    fun stopScanPolling() {
        scanPollingScheduler.stop()
    }

    fun dispatchSubmission() {
        // Writing kukoKonfigResult triggers ConfigurationChannelListener and ThemesUpdateListener
        // registered in init.
        service.loadConfiguration(model.kukoKonfigResult)
    }

    private fun sendNewMessage() {
        // A new message carries no attachment ids, only subject, body and the optional
        // notification.
        val nachricht: KukoNachricht = KukoNachricht(
            model.kukoSubjectValidation.value ?: "",
            model.kukoMesseges.value ?: ""
        )
        val nachrichtInput: KukoNachrichtInput = KukoNachrichtInput(
            nachricht,
            buildNotificationInput()
        )
        service.sendMessage(nachrichtInput, model.freigabeResult)
    }

    private fun updateDraft(kommunikationsId: String) {
        val entwurfsnachricht: KukoEntwurfsnachricht = KukoEntwurfsnachricht(
            model.kukoSubjectValidation.value ?: "",
            model.kukoMesseges.value ?: "",
            collectAttachmentIds()
        )
        val entwurfInput: KukoEntwurfInput = KukoEntwurfInput(
            entwurfsnachricht,
            buildNotificationInput()
        )
        service.sendDraft(kommunikationsId, entwurfInput, model.freigabeResult)
    }

    private fun sendReply(vorherigeNachricht: KukoNachrichtDetails) {
        // The quote is built from the typed text and the earlier message's text, then appended
        // after the typed text.
        val quote: String = formatter.buildQuote(
            model.kukoMesseges.value ?: "",
            vorherigeNachricht.text
        )
        val nachricht: KukoNachricht = KukoNachricht(
            model.kukoSubject.get() ?: "",
            (model.kukoMesseges.value ?: "") + quote
        )
        val nachrichtInput: KukoNachrichtInput = KukoNachrichtInput(
            nachricht,
            buildNotificationInput()
        )
        service.sendMessage(nachrichtInput, model.freigabeResult)
    }

    private fun buildNotificationInput(): KukoBenachrichtigungInput? {
        // A channel counts only when its switch is on and its field has non-blank text. Example:
        // SMS on with phone "  " and email on with an address gives a null phone and a set email
        // address.
        val smsNeeded = model.benachrichtigungsChanelAvaiable.get() && model.phoneNumber.value.isNullOrBlank().not()
        val emailNeeded = model.inErreichbarkeitEingefügt.get() && model.emailAddress.value.isNullOrBlank().not()

        if (!smsNeeded && !emailNeeded) {
            return null // no notification channel is enabled with a value
        }

        // Email subject and body come from the model for any enabled channel. A null subject or
        // body becomes an empty string.
        return KukoBenachrichtigungInput(
            model.breachEmailSubject.get() ?: "",
            model.breachEmailBody.get() ?: "",
            if (smsNeeded) valueOrNull(model.phoneNumber) else null,
            if (emailNeeded) valueOrNull(model.emailAddress) else null
        )
    }

    /**
     * New uploads are skipped. The cast relies on every restored entry holding a KukoAnhangId,
     * which restoreAttachments sets.
     */
    private fun collectAttachmentIds(): MutableList<String> {
        val list: MutableList<String> = ArrayList<String>()

        for (fileMeta in model.attachments) {
            // only attachments taken over from a draft are referenced
            if (!fileMeta.isUpload()) {
                val kukoAnhangId = fileMeta.serviceCallback.value as KukoAnhangId

                list.add(kukoAnhangId.id)
            }
        }

        return list
    }

    private fun restoreAttachments(entwurfDateiAnhaenge: List<KukoAnhangInformationen>) {
        for (informationen in entwurfDateiAnhaenge) {
            // Destructuring relies on the component order of KukoAnhangInformationen: id, file
            // name, MIME type, size.
            val (anhangsId, dateiname, mimeType, size) = informationen
            val fileMeta: AttachmentUpload = AttachmentUpload(
                dateiname,
                mimeType,
                size,
                false
            )
            // Marks the entry as already succeeded with the draft's id, so collectAttachmentIds
            // and AttachmentStatusListener can find its id without any upload.
            fileMeta.serviceCallback.onSuccess(KukoAnhangId(anhangsId))
            addAttachment(fileMeta)
        }
    }

    private fun addAttachment(fileMeta: AttachmentUpload) {
        model.attachments.add(fileMeta)
        model.isBusy.set(true)
    }

    private fun removeAttachment(fileMeta: AttachmentUpload) {
        model.attachments.remove(fileMeta)
        model.isBusy.set(true)
    }

    private fun valueOrNull(field: ObservableStringValidation): String? {
        // Returns null rather than the text when the field reports no value.
        return if (field.hasValue()) field.value else null
    }

    /**
     * The returned Boolean is discarded. The call is made only for whatever state isValid updates
     * on the subject validation.
     */
    class ValidationTriggerListener(
        private val validator: Validator
    ) : TypedObservableCallback<ObservableField<String?>>() {
        override fun onSenderChanged(sender: ObservableField<String?>) {
            validator.isValid()
        }
    }

    /**
     * Valid when every new upload is clean. Otherwise it picks one error in a fixed order: any
     * isPending entry, then any isInfected entry, then a general error. Example: one pending and
     * one infected entry yields anhaengeNichtVollstaendig, because the first check wins.
     */
    private class AttachmentStateValidator(
        private val attachments: MutableList<AttachmentUpload>,
        private val messageSender: ResultHolder<FreigabeVerfahren>
    ) : Validator {
        private val allAttachmentsReady: Boolean
            get() {
                for (fileMeta in attachments) {
                    // Ready means every new upload is finished with a clean scan; one restored
                    // from a draft (isUpload false) is already at the bank and counts as ready,
                    // and an empty list counts as ready.
                    if (fileMeta.isUpload() && !fileMeta.isClean()) {
                        return false
                    }
                }
                return true
            }

        /**
         * True when any entry, restored ones included, reports isPending.
         */
        private val hasFailedAttachment: Boolean
            get() {
                for (fileMeta in attachments) {
                    if (fileMeta.isPending()) {
                        return true
                    }
                }
                return false
            }

        /**
         * True when any entry reports isInfected.
         */
        private val hasPendingAttachment: Boolean
            get() {
                for (fileMeta in attachments) {
                    if (fileMeta.isInfected()) {
                        return true
                    }
                }
                return false
            }

        override fun isValid(): Boolean {
            if (allAttachmentsReady) {
                return true
            } else {
                if (hasFailedAttachment) {
                    messageSender
                        .setError(NachrichtErrors.anhaengeNichtVollstaendig)
                } else if (hasPendingAttachment) {
                    messageSender
                        .setError(NachrichtErrors.anhaengeNichtVirenfrei)
                } else {
                    messageSender
                        .setError(NachrichtErrors.anhaengeNichtFehlerfrei)
                }
                return false
            }
        }
    }

    /**
     * Mirrors the flag into the validation's isEnabled, both on and off.
     */
    private class ValidationEnabledListener(
        private val validation: ObservableStringValidation
    ) : TypedObservableCallback<ObservableBoolean>() {
        override fun onSenderChanged(sender: ObservableBoolean) {
            validation.isEnabled = sender.get()
        }
    }

    /**
     * Propagates only a change to false. A flag turning true leaves switchFlag as it is.
     */
    private class ObservableSwitchListener(
        private val switchFlag: ObservableBoolean
    ) : TypedObservableCallback<ObservableBoolean>() {
        override fun onSenderChanged(sender: ObservableBoolean) {
            if (!sender.get()) {
                switchFlag.set(false)
            }
        }
    }

    /**
     * A null configuration hides both notification containers.
     */
    private class ConfigurationChannelListener(
        private val smsActive: ObservableBoolean,
        private val emailActive: ObservableBoolean
    ) : TypedObservableCallback<ObservableField<KukoKonfiguration?>>() {
        override fun onSenderChanged(sender: ObservableField<KukoKonfiguration?>) {
            val konfiguration = sender.get()
            if (konfiguration != null) {
                smsActive.set(konfiguration.smsBenachrichtigungAktiv)
                emailActive.set(konfiguration.emailBenachrichtigungAktiv)
            } else {
                smsActive.set(false)
                emailActive.set(false)
            }
        }
    }

    /**
     * Each specific deactivation error hides only the matching containers. Any other error, or
     * null, changes nothing.
     */
    private class ErrorStateListener(
        private val smsActive: ObservableBoolean,
        private val emailActive: ObservableBoolean
    ) : TypedObservableCallback<ObservableAppErrorField>() {
        override fun onSenderChanged(sender: ObservableAppErrorField) {
            val error: AppError? = sender.get()
            if (error != null) {
                if (error == NachrichtErrors.smsUndEmailBenachrichtigungDeaktiviert) {
                    smsActive.set(false)
                    emailActive.set(false)
                } else if (error == NachrichtErrors.smsBenachrichtigungDeaktiviert) {
                    smsActive.set(false)
                } else if (error == NachrichtErrors.emailBenachrichtigungDeaktiviert) {
                    emailActive.set(false)
                }
            }
        }
    }

    /**
     * A null configuration keeps the previous topics.
     */
    private class ThemesUpdateListener(
        private val themes: ObservableField<KukoNachrichtthemen>
    ) : TypedObservableCallback<ObservableField<KukoKonfiguration?>>() {
        override fun onSenderChanged(sender: ObservableField<KukoKonfiguration?>) {
            val konfiguration = sender.get()
            if (konfiguration != null) {
                themes.set(KukoNachrichtthemen(konfiguration.themen))
            }
        }
    }

    /**
     * Status items whose id matches no entry are ignored. Entries without an id yet, because their
     * upload is running or failed, never match. Only the first entry with a matching id is
     * updated.
     */
    private class AttachmentStatusListener(
        private val attachmentList: MutableList<AttachmentUpload>
    ) : TypedObservableCallback<ObservableField<KukoVirenscanStatus?>>() {
        override fun onSenderChanged(
            sender: ObservableField<KukoVirenscanStatus?>
        ) {
            val status = sender.get()

            if (status == null) {
                return
            }

            for (statusItem in status.anhaenge) {
                val (anhangId, _, anhangStatus) = statusItem

                for (fileMeta in attachmentList) {
                    val id = fileMeta.serviceCallback.value as KukoAnhangId?

                    if (id != null && id.id == anhangId) {
                        fileMeta.status.set(anhangStatus)
                        break
                    }
                }
            }
        }
    }

    /**
     * Triggers a session refresh after enough editing of the body text.
     */
    private class SessionRefreshListener(
        private val sessionRefreshService: SessionRefresher,
        private val refreshAction: ResultHolder<SessionRefresh>,
        private val threshold: Int
    ) : TypedObservableCallback<ObservableStringField>() {
        private var lastText: String? = null
        private var accumulatedChange: Int = 0

        /**
         * Adds the absolute length difference between the old and new text, with null counted as
         * 0. Example with threshold 10: going from 0 to 4 characters adds 4, then from 4 to 12
         * adds 8, giving 12, which reaches the threshold. Replacing text with text of the same
         * length adds nothing.
         */
        private fun accumulateChange(oldText: String?, newText: String?): Boolean {
            val newSize = if (newText == null) 0 else newText.length
            val oldSize = if (oldText == null) 0 else oldText.length
            accumulatedChange += abs(oldSize - newSize)
            return accumulatedChange >= threshold
        }

        override fun onSenderChanged(sender: ObservableStringField) {
            val currentText: String? = sender.get()

            // While a refresh is still loading, the counter is neither used nor reset, so the
            // first change after loading ends can trigger the next refresh.
            if (accumulateChange(lastText, currentText) && !refreshAction.isLoading) {
                sessionRefreshService.refreshSession(refreshAction)
                accumulatedChange = 0
            }

            // Updated on every change so that each delta is measured from the previous text, not
            // from the text at the last refresh.
            lastText = currentText
        }
    }

    /**
     * Each run loads the scan status and publishes it to virenscanStatus. handleResult returns
     * true once no attachment is OFFEN, and handleError always returns false.
     */
    class VirenscanStatusPoller(
        handlerWrapper: Scheduler,
        service: SolnonorServiceImpl,
        virenscanStatus: ObservableField<KukoVirenscanStatus?>
    ) : UnitPollingService<KukoVirenscanStatus>(
        handlerWrapper,
        object : UnitExecutor<KukoVirenscanStatus> {
            override fun execute(
                input: Unit,
                callback: ResultCallback2<KukoVirenscanStatus>
            ) {
                service.loadVirusScanStatus(callback)
            }
        },
        object : PollingService.PollingResponse<KukoVirenscanStatus> {
            override fun handleResult(result: KukoVirenscanStatus): Boolean {
                virenscanStatus.set(result)
                return !VirenscanStatusPoller.hasOpenAttachments(result)
            }

            override fun handleError(appError: AppError): Boolean {
                return false
            }
        },
        1000L
    ) {
        companion object {
            /**
             * Null and an empty attachment list both count as having nothing open.
             */
            fun hasOpenAttachments(result: KukoVirenscanStatus?): Boolean {
                if (result == null) {
                    return false
                }

                return result.anhaenge.any { item -> item.status === KukoVirenscanAnhangStatus.Status.OFFEN }
            }
        }
    }
}

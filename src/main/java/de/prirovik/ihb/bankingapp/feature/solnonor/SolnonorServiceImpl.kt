/*
 * Wraps another SolnonorService and forwards every call to it with the same arguments.
 * updateDraft, saveMessageAsDraft, markAsRead and markAsDeleted wrap the caller's callback in
 * NotifyingCallback, so Notification2.message is posted on the applicationNotification dispatcher
 * when they succeed. deleteNachrichten runs markAsDeleted for a list of ids through a
 * BatchExecutor and posts once, from the batch callback's onSuccess. Only onSuccess posts, so a
 * failure reaches the caller without any notification.
 */
package de.prirovik.ihb.bankingapp.feature.solnonor

import app.callbacks.DelegatingCallback
import app.callbacks.ResultCallback2
import app.events.EventDispatcher
import app.events.Notification2
import app.service.BatchExecutor
import app.service.Executor2
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.KukoAnhangId
import de.prirovik.ihb.bankingapp.json.KukoAnzahlUngeleseneNachrichten
import de.prirovik.ihb.bankingapp.json.KukoEntwurfInput
import de.prirovik.ihb.bankingapp.json.KukoEntwurfsnachricht
import de.prirovik.ihb.bankingapp.json.KukoKonfiguration
import de.prirovik.ihb.bankingapp.json.KukoNachricht
import de.prirovik.ihb.bankingapp.json.KukoNachrichtId
import de.prirovik.ihb.bankingapp.json.KukoNachrichtInput
import de.prirovik.ihb.bankingapp.json.KukoNachrichten
import de.prirovik.ihb.bankingapp.json.KukoVirenscanStatus
import de.prirovik.ihb.bankingapp.json.NoContent
import retrofit.mime.TypedByteArray

/**
 * Decorates another SolnonorService: reads, uploads and sends pass straight through,
 * while calls that change stored messages also post messagesChanged on success.
 */
class SolnonorServiceImpl(
    private val solnonorService: SolnonorService,
    private val applicationNotification: EventDispatcher,
) : SolnonorService {
    override fun loadMessages(callback: ResultCallback2<KukoNachrichten>) {
        solnonorService.loadMessages(callback)
    }

    override fun loadUnreadCount(callback: ResultCallback2<KukoAnzahlUngeleseneNachrichten>) {
        solnonorService.loadUnreadCount(callback)
    }

    override fun loadVirusScanStatus(callback: ResultCallback2<KukoVirenscanStatus>) {
        solnonorService.loadVirusScanStatus(callback)
    }

    override fun clearVirusScanCache(callback: ResultCallback2<NoContent>) {
        solnonorService.clearVirusScanCache(callback)
    }

    override fun removeAttachmentFromVirusScanCache(anhangId: String, callback: ResultCallback2<NoContent>) {
        solnonorService.removeAttachmentFromVirusScanCache(anhangId, callback)
    }

    override fun uploadAttachment(dateiname: String, content: ByteArray, callback: ResultCallback2<KukoAnhangId>) {
        solnonorService.uploadAttachment(dateiname, content, callback)
    }

    override fun loadAttachment(anhangId: String, callback: ResultCallback2<TypedByteArray>) {
        solnonorService.loadAttachment(anhangId, callback)
    }

    override fun loadConfiguration(callback: ResultCallback2<KukoKonfiguration>) {
        solnonorService.loadConfiguration(callback)
    }

    override fun updateDraft(
        kommunikationsId: String,
        entwurfsnachricht: KukoEntwurfsnachricht,
        callback: ResultCallback2<NoContent>
    ) {
        // The wrapped callback posts only after the inner service reports success, so listeners
        // never hear of a draft update that failed.
        solnonorService.updateDraft(kommunikationsId, entwurfsnachricht, NotifyingCallback(callback))
    }

    override fun sendMessage(
        nachricht: KukoNachrichtInput,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // The callback is passed unwrapped, so a successful send posts no Notification2.message
        // from this class; sendDraft below behaves the same way.
        solnonorService.sendMessage(nachricht, callback)
    }

    override fun sendDraft(
        kommunikationsId: String,
        entwurf: KukoEntwurfInput,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        solnonorService.sendDraft(kommunikationsId, entwurf, callback)
    }

    override fun saveMessageAsDraft(nachricht: KukoNachricht, callback: ResultCallback2<NoContent>) {
        solnonorService.saveMessageAsDraft(nachricht, NotifyingCallback(callback))
    }

    override fun markAsRead(nachrichtId: KukoNachrichtId, callback: ResultCallback2<NoContent>) {
        solnonorService.markAsRead(nachrichtId, NotifyingCallback(callback))
    }

    /**
     * This is not an interface override, so it is reachable only through this concrete class.
     * Every id goes through the inner markAsDeleted with the batch's own callback rather than
     * NotifyingCallback, so there is one post for the whole list instead of one per id.
     */
    fun deleteNachrichten(nachrichtIds: List<KukoNachrichtId>, callback: ResultCallback2<NoContent>) {
        BatchExecutor(object : Executor2<KukoNachrichtId, NoContent> {
            override fun execute(input: KukoNachrichtId, callback: ResultCallback2<NoContent>) {
                // This calls the inner service directly; going through this class's markAsDeleted
                // would wrap the callback and post once per id as well.
                solnonorService.markAsDeleted(input, callback)
            }
        }).executeSingle(nachrichtIds, object : DelegatingCallback<NoContent>(callback) {
            override fun onSuccess(result: NoContent) {
                // The order here is the reverse of NotifyingCallback: the caller's onSuccess runs
                // first and listeners are told afterwards.
                super.onSuccess(result)
                applicationNotification.post(Notification2.message)
            }
        })
    }

    override fun markAsDeleted(nachrichtId: KukoNachrichtId, callback: ResultCallback2<NoContent>) {
        // This is the single-id path. Each successful call posts its own notification, whereas
        // deleteNachrichten posts once for the whole list.
        solnonorService.markAsDeleted(nachrichtId, NotifyingCallback(callback))
    }

    // Posts a change notification before passing the result on.
    private inner class NotifyingCallback<T>(callback: ResultCallback2<T>) : DelegatingCallback<T>(callback) {
        /**
         * Because listeners run before the caller's onSuccess, anything they reload sees the
         * change before the caller reacts to the result.
         */
        override fun onSuccess(result: T) {
            applicationNotification.post(Notification2.message)
            super.onSuccess(result)
        }
    }
}

/*
 * Declares the asynchronous operations of the messaging feature: configuration, the message list
 * and unread count, drafts, sending, and read or delete marks. It also covers attachment upload
 * and download and the virus-scan cache. Every method returns nothing and delivers its outcome to
 * a ResultCallback2, which is the caller's only way to learn success or failure.
 */
package de.prirovik.ihb.bankingapp.feature.solnonor

import app.callbacks.ResultCallback2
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

interface SolnonorService {
    fun loadConfiguration(callback: ResultCallback2<KukoKonfiguration>)

    /**
     * Removes one staged attachment from the virus-scan cache, identified by the id returned from
     * uploadAttachment.
     */
    fun removeAttachmentFromVirusScanCache(anhangId: String,
                                       callback: ResultCallback2<NoContent>)

    /**
     * Yields the raw attachment bytes as a TypedByteArray rather than a parsed JSON object.
     */
    fun loadAttachment(anhangId: String,
                   callback: ResultCallback2<TypedByteArray>)

    /**
     * Creates a new draft from a full KukoNachricht. updateDraft, by contrast, needs the draft's
     * kommunikationsId and a KukoEntwurfsnachricht.
     */
    fun saveMessageAsDraft(nachricht: KukoNachricht,
                                     callback: ResultCallback2<NoContent>)

    fun updateDraft(kommunikationsId: String,
                            entwurfsnachricht: KukoEntwurfsnachricht,
                            callback: ResultCallback2<NoContent>)

    fun loadUnreadCount(callback: ResultCallback2<KukoAnzahlUngeleseneNachrichten>)

    /**
     * Reports the state of the virus-scan cache; clearVirusScanCache below discards every staged
     * file.
     */
    fun loadVirusScanStatus(callback: ResultCallback2<KukoVirenscanStatus>)

    fun clearVirusScanCache(callback: ResultCallback2<NoContent>)

    /**
     * Sends a new message. The caller gets back a FreigabeVerfahren rather than NoContent.
     */
    fun sendMessage(nachricht: KukoNachrichtInput,
                       callback: ResultCallback2<FreigabeVerfahren>)

    fun loadMessages(callback: ResultCallback2<KukoNachrichten>)

    /**
     * content holds the whole file in memory as one array.
     */
    fun uploadAttachment(dateiname: String,
                                       content: ByteArray,
                                       callback: ResultCallback2<KukoAnhangId>)

    /**
     * Both mark calls take the id wrapped in KukoNachrichtId, unlike the draft calls, which take a
     * plain String.
     */
    fun markAsRead(nachrichtId: KukoNachrichtId,
                                    callback: ResultCallback2<NoContent>)

    fun markAsDeleted(nachrichtId: KukoNachrichtId,
                                      callback: ResultCallback2<NoContent>)

    /**
     * Sends an existing draft by its kommunikationsId. Like sendMessage, it yields a
     * FreigabeVerfahren.
     */
    fun sendDraft(kommunikationsId: String,
                     entwurf: KukoEntwurfInput,
                     callback: ResultCallback2<FreigabeVerfahren>)
}

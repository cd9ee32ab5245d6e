/*
 * Serves the message service from in-memory state: a mutable list of message details seeded with
 * five samples, and a list of uploaded attachments whose virus-scan results appear after a delay.
 * Every method passes an anonymous handler to AsyncRunner.instance. ResultProducer handlers build
 * their value in create and report it to the callback in onFinish, while ProgressHandler handlers
 * do all their work in onFinish. Message methods read the list, append to it, or rebuild it by
 * matching kommunikationsId, so later calls see earlier changes. The attachment methods share one
 * list whose size fixes the next ID and scan outcome, and sendMessage cycles a shared counter
 * across calls.
 */
package app.demo

import android.content.Context
import android.content.res.AssetManager
import app.callbacks.ResultCallback2
import app.errors2.ErrorCodes
import org.apache.commons.io.IOUtils
import datetime.GermanTime
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorService
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.KukoAnhangId
import de.prirovik.ihb.bankingapp.json.KukoAnhangInformationen
import de.prirovik.ihb.bankingapp.json.KukoAnzahlUngeleseneNachrichten
import de.prirovik.ihb.bankingapp.json.KukoEntwurfInput
import de.prirovik.ihb.bankingapp.json.KukoEntwurfsnachricht
import de.prirovik.ihb.bankingapp.json.KukoKonfiguration
import de.prirovik.ihb.bankingapp.json.KukoNachricht
import de.prirovik.ihb.bankingapp.json.KukoNachrichtDetails
import de.prirovik.ihb.bankingapp.json.KukoNachrichtId
import de.prirovik.ihb.bankingapp.json.KukoNachrichtInput
import de.prirovik.ihb.bankingapp.json.KukoNachrichten
import de.prirovik.ihb.bankingapp.json.KukoNachrichtenart
import de.prirovik.ihb.bankingapp.json.KukoVirenscanAnhangStatus
import de.prirovik.ihb.bankingapp.json.KukoVirenscanStatus
import de.prirovik.ihb.bankingapp.json.NoContent
import retrofit.mime.TypedByteArray
import java.io.IOException
import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID

/**
 * In-memory [SolnonorService] that serves fixed sample messages and attachments.
 */
class FakeKukoService(context: Context) : SolnonorService, FreigabeVerfahrenFactory() {

    companion object {
        /**
         * The IDs a1 to a3 are the only attachment IDs that loadAttachment can resolve, and each
         * dateiname must exist as a file under the kuko_files asset folder.
         */
        private val peldatixAnhang = KukoAnhangInformationen(id = "a1", dateiname = "Peldatix.pdf", mimeType = "application/pdf", groesseInBytes = 531321)
        private val informationenAnhang = KukoAnhangInformationen(id = "a2", dateiname = "Informationen.pdf", mimeType = "application/pdf", groesseInBytes = 1734635)
        private val darlehenAnhang = KukoAnhangInformationen(id = "a3", dateiname = "Darlehen.pdf", mimeType = "application/pdf", groesseInBytes = 1734635)
        /**
         * anhangListe serves two roles: it is the attachment list of the sample answer, and it is
         * the lookup table for loadAttachment.
         */
        private val anhangListe = listOf(peldatixAnhang, informationenAnhang, darlehenAnhang)
        private val darlehenAnhangListe = listOf(darlehenAnhang)

        /**
         * Of the five seeded entries, this unread ANFRAGE does not add to the unread count,
         * because countUnreadAnswers only counts ANTWORT entries.
         */
        private val anfrageDetails = KukoNachrichtDetails(
                id = KukoNachrichtId(kommunikationsId = "1", nachrichtenart = KukoNachrichtenart.ANFRAGE),
                betreff = "Musterbank Peldatix",
                text = "Meine Anfrage zum Thema Musterbank Peldatix...",
                erstelldatum = LocalDateTime.of(2017, 4, 21, 10, 10),
                loeschdatum = null,
                gelesen = false,
                anhangInformationen = emptyList()
        )
        /**
         * This is the only seeded entry that is both unread and of type ANTWORT, so
         * loadUnreadCount reports 1 until it is marked as read or deleted.
         */
        private val antwortDetails = KukoNachrichtDetails(
                id = KukoNachrichtId(kommunikationsId = "2", nachrichtenart = KukoNachrichtenart.ANTWORT),
                betreff = "Musterbank Peldatix",
                text = "Ihre Antwort zum Thema Musterbank Peldatix...",
                erstelldatum = LocalDateTime.of(2017, 4, 24, 10, 10),
                loeschdatum = null,
                gelesen = false,
                anhangInformationen = anhangListe
        )
        private val darlehenAnfrage = KukoNachrichtDetails(
                id = KukoNachrichtId(kommunikationsId = "3", nachrichtenart = KukoNachrichtenart.ANFRAGE),
                betreff = "Darlehen",
                text = "Meine Anfrage zum Thema Musterbank Darlehen...",
                erstelldatum = LocalDateTime.of(2017, 4, 21, 10, 10),
                loeschdatum = null,
                gelesen = false,
                anhangInformationen = darlehenAnhangListe
        )
        private val entwurfDetails = KukoNachrichtDetails(
                id = KukoNachrichtId(kommunikationsId = "4", nachrichtenart = KukoNachrichtenart.ENTWURF),
                betreff = "Baufinanzierung",
                text = "Meine Frage zur Baufinanzierung...",
                erstelldatum = LocalDateTime.of(2017, 4, 24, 10, 10),
                loeschdatum = null,
                gelesen = true,
                anhangInformationen = emptyList()
        )
        /**
         * Despite its name, this entry is typed ANFRAGE and already carries a loeschdatum, so the
         * seeded list starts with one deleted message.
         */
        private val darlehenEntwurf = KukoNachrichtDetails(
                id = KukoNachrichtId(kommunikationsId = "5", nachrichtenart = KukoNachrichtenart.ANFRAGE),
                betreff = "Darlehen",
                text = "",
                erstelldatum = LocalDateTime.of(2017, 4, 21, 10, 10),
                loeschdatum = LocalDateTime.of(2017, 4, 21, 10, 10),
                gelesen = true,
                anhangInformationen = emptyList()
        )
    }

    private val assetManager: AssetManager = context.assets

    /**
     * This is a var because markAsDeleted, updateDraft, sendDraft and markAsRead replace it with a
     * rebuilt copy. saveMessageAsDraft and sendMessage instead append to whichever list is
     * current. The seed order (2, 1, 3, 5, 4) is the order loadMessages reports.
     */
    private var nachrichten = mutableListOf(antwortDetails, anfrageDetails, darlehenAnfrage, darlehenEntwurf, entwurfDetails)
    /**
     * stepIndex is shared by all sendMessage calls on this instance and stays within 0 to 3. It
     * selects which response the next call gets.
     */
    private var stepIndex: Int = 0
    /**
     * Uploaded attachments are held here until clearVirusScanCache or
     * removeAttachmentFromVirusScanCache removes them. The list size doubles as the counter for
     * new IDs and scan results.
     */
    private val attachments = ArrayList<PendingAttachment>()

    private fun countUnreadAnswers(): Int {
        // With the seed data this yields 1, from entry "2". markAsRead or markAsDeleted on "2"
        // sets gelesen and brings it to 0. Unread ANFRAGE entries such as "1" and "3" never count.
        return nachrichten.filter { !it.gelesen && it.id.nachrichtenart == KukoNachrichtenart.ANTWORT }.size
    }

    override fun markAsDeleted(nachrichtId: KukoNachrichtId, callback: ResultCallback2<NoContent>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {
            override fun create(): NoContent {
                // Matching uses kommunikationsId only, so nachrichtenart in the passed ID is
                // ignored. The entry stays in the list, now read and stamped with the current
                // time, and loadMessages still returns it. An unknown ID leaves the list unchanged
                // and still reports success.
                nachrichten = nachrichten.map { detail ->
                    if (detail.id.kommunikationsId == nachrichtId.kommunikationsId) detail.copy(gelesen = true, loeschdatum = GermanTime.currentLocalDateTime()) else detail
                }.toMutableList()
                return NoContent()
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }

            override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
                callback.onSuccess(result!!)
            }
        })
    }

    override fun loadVirusScanStatus(callback: ResultCallback2<KukoVirenscanStatus>) {
        AsyncRunner.instance.run(callback, object : AsyncRunner.ProgressHandler<ResultCallback2<KukoVirenscanStatus>> {
            override fun onStart(callback: ResultCallback2<KukoVirenscanStatus>) {
                callback.onCancelled()
            }

            override fun onFinish(callback: ResultCallback2<KukoVirenscanStatus>) {
                // Each cached attachment yields one status, in upload order. An empty cache gives
                // an empty status list.
                val statusList = ArrayList<KukoVirenscanAnhangStatus>(attachments.size)
                attachments.forEach { attachment ->
                    val status = if (attachment.timeStatusChange < System.currentTimeMillis()) attachment.anhangStatus else KukoVirenscanAnhangStatus.Status.OFFEN
                    statusList += KukoVirenscanAnhangStatus(attachment.anhangId.id, attachment.dateiname, status)
                }
                callback.onSuccess(KukoVirenscanStatus(statusList))
            }
        })
    }

    override fun saveMessageAsDraft(nachricht: KukoNachricht, callback: ResultCallback2<NoContent>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {
            override fun create(): NoContent {
                // The new draft gets a random UUID, so repeated saves of the same message create
                // separate entries. Each draft is marked read and has no attachments.
                nachrichten.add(KukoNachrichtDetails(KukoNachrichtId(kommunikationsId = UUID.randomUUID().toString(), nachrichtenart = KukoNachrichtenart.ENTWURF),
                        nachricht.betreff,
                        nachricht.text,
                        GermanTime.currentLocalDateTime(),
                        null,
                        true,
                        emptyList()
                ))
                return NoContent()
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }

            override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
                callback.onSuccess(result!!)
            }
        })
    }

    override fun loadAttachment(anhangId: String, callback: ResultCallback2<TypedByteArray>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<TypedByteArray?, ResultCallback2<TypedByteArray>> {

            override fun create(): TypedByteArray? {
                // Only the three fixed sample attachments can be found here; an unknown ID,
                // including the IDs from uploadAttachment, makes the !! throw instead of producing
                // the resourceNotFound error.
                val anhang = anhangListe.find { it.id == anhangId }!!
                return try {
                    // A sample attachment whose file is missing from the assets throws
                    // IOException, which leads to a null result and then resourceNotFound.
                    val stream = assetManager.open("kuko_files/" + anhang.dateiname)
                    // The whole file is read into memory, and the MIME type comes from the sample
                    // metadata, not from the file.
                    TypedByteArray(anhang.mimeType, IOUtils.toByteArray(stream))
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            }

            override fun onStart(callback: ResultCallback2<TypedByteArray>) {
                callback.onCancelled()
            }

            override fun onFinish(result: TypedByteArray?, callback: ResultCallback2<TypedByteArray>) {
                if (result != null) {
                    callback.onSuccess(result)
                } else {
                    callback.onError(ErrorCodes.ServerErrors.resourceNotFound)
                }
            }
        })
    }

    override fun clearVirusScanCache(callback: ResultCallback2<NoContent>) {
        AsyncRunner.instance.run(callback, object : AsyncRunner.ProgressHandler<ResultCallback2<NoContent>> {
            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }

            override fun onFinish(callback: ResultCallback2<NoContent>) {
                // After clearing, the next upload again receives ID "100", because IDs are derived
                // from the list size.
                attachments.clear()
                callback.onSuccess(NoContent())
            }
        })
    }

    override fun removeAttachmentFromVirusScanCache(anhangId: String, callback: ResultCallback2<NoContent>) {
        AsyncRunner.instance.run(callback, object : AsyncRunner.ProgressHandler<ResultCallback2<NoContent>> {
            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }

            override fun onFinish(callback: ResultCallback2<NoContent>) {
                // removeAll reports whether anything was removed; an ID that is not cached results
                // in resourceNotFound rather than success.
                if (attachments.removeAll { it.anhangId.id == anhangId }) {
                    callback.onSuccess(NoContent())
                } else {
                    callback.onError(ErrorCodes.ServerErrors.resourceNotFound)
                }
            }
        })
    }

    override fun updateDraft(kommunikationsId: String, entwurfsnachricht: KukoEntwurfsnachricht, callback: ResultCallback2<NoContent>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {
            override fun create(): NoContent {
                nachrichten = nachrichten.map { detail ->
                    if (detail.id.kommunikationsId == kommunikationsId) {
                        // The matched entry keeps its ID, including its nachrichtenart, so
                        // updating a non-draft entry does not turn it into a draft. Its creation
                        // time is reset to now, its attachments are dropped, and loeschdatum is
                        // cleared. An unknown ID still reports success.
                        KukoNachrichtDetails(detail.id, entwurfsnachricht.betreff, entwurfsnachricht.text, GermanTime.currentLocalDateTime(), loeschdatum = null, gelesen = true, anhangInformationen = emptyList())
                    } else {
                        detail
                    }
                }.toMutableList()
                return NoContent()
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }

            override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
                callback.onSuccess(result!!)
            }
        })
    }

    override fun loadMessages(callback: ResultCallback2<KukoNachrichten>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<KukoNachrichten, ResultCallback2<KukoNachrichten>> {
            override fun create(): KukoNachrichten {
                // The current list is wrapped as it is, with no filtering, so deleted entries are
                // included.
                return KukoNachrichten(nachrichten)
            }

            override fun onStart(callback: ResultCallback2<KukoNachrichten>) {
                callback.onCancelled()
            }

            override fun onFinish(result: KukoNachrichten?, callback: ResultCallback2<KukoNachrichten>) {
                callback.onSuccess(result!!)
            }
        })
    }

    override fun sendDraft(kommunikationsId: String, entwurf: KukoEntwurfInput, callback: ResultCallback2<FreigabeVerfahren>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<FreigabeVerfahren, ResultCallback2<FreigabeVerfahren>> {
            override fun create(): FreigabeVerfahren {
                // Sending converts the matched entry in place to an ANFRAGE under the same
                // kommunikationsId, with fresh text and time and no attachments. If no entry
                // matches, the list is unchanged, but a release procedure is still returned.
                nachrichten = nachrichten.map { nachricht ->
                    if (nachricht.id.kommunikationsId == kommunikationsId) {
                        KukoNachrichtDetails(
                                id = KukoNachrichtId(kommunikationsId = kommunikationsId, nachrichtenart = KukoNachrichtenart.ANFRAGE),
                                betreff = entwurf.entwurf.betreff,
                                text = entwurf.entwurf.text,
                                erstelldatum = GermanTime.currentLocalDateTime(),
                                loeschdatum = null,
                                gelesen = true,
                                anhangInformationen = emptyList()
                        )
                    } else {
                        nachricht
                    }
                }.toMutableList()
                return createMixedStatusFreigabe()
            }

            override fun onStart(callback: ResultCallback2<FreigabeVerfahren>) {
                callback.onCancelled()
            }

            override fun onFinish(result: FreigabeVerfahren?, callback: ResultCallback2<FreigabeVerfahren>) {
                callback.onSuccess(result!!)
            }
        })

    }

    override fun loadUnreadCount(callback: ResultCallback2<KukoAnzahlUngeleseneNachrichten>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<KukoAnzahlUngeleseneNachrichten, ResultCallback2<KukoAnzahlUngeleseneNachrichten>> {
            override fun create(): KukoAnzahlUngeleseneNachrichten {
                // The count is computed when the call runs, so it reflects every change made by
                // earlier calls.
                return KukoAnzahlUngeleseneNachrichten(countUnreadAnswers())
            }

            override fun onStart(callback: ResultCallback2<KukoAnzahlUngeleseneNachrichten>) {
                callback.onCancelled()
            }

            override fun onFinish(result: KukoAnzahlUngeleseneNachrichten?, callback: ResultCallback2<KukoAnzahlUngeleseneNachrichten>) {
                callback.onSuccess(result!!)
            }
        })

    }

    override fun uploadAttachment(dateiname: String, content: ByteArray, callback: ResultCallback2<KukoAnhangId>) {
        AsyncRunner.instance.run(callback, object : AsyncRunner.ProgressHandler<ResultCallback2<KukoAnhangId>> {
            override fun onStart(callback: ResultCallback2<KukoAnhangId>) {
                callback.onCancelled();
            }

            override fun onFinish(callback: ResultCallback2<KukoAnhangId>) {
                // For example, with two attachments already cached, nextIndex is 2, the ID becomes
                // "102", and the scan outcome is the enum constant two positions after
                // KEIN_VIRUS_GEFUNDEN, wrapping around at the end. After a single removal, a new
                // upload can reuse an ID that is still cached.
                val nextIndex = attachments.size
                val anhangId = KukoAnhangId((100 + nextIndex).toString())
                // Cycle through the scan results per upload; OFFEN is never used as final result
                val anhangStatus = KukoVirenscanAnhangStatus.Status.values()[(KukoVirenscanAnhangStatus.Status.KEIN_VIRUS_GEFUNDEN.ordinal + nextIndex) % KukoVirenscanAnhangStatus.Status.values().size]
                // Because OFFEN is replaced, KEIN_VIRUS_GEFUNDEN comes up twice in each full cycle
                // through the enum values.
                var status = if (anhangStatus === KukoVirenscanAnhangStatus.Status.OFFEN) KukoVirenscanAnhangStatus.Status.KEIN_VIRUS_GEFUNDEN else anhangStatus
                // The stored outcome becomes visible to loadVirusScanStatus ten seconds after this
                // upload, measured in epoch milliseconds.
                val timeStatusChange = System.currentTimeMillis() + Duration.ofSeconds(10).toMillis()
                // The upload always succeeds. The content bytes are kept with the entry, while the
                // file name and ID are what loadVirusScanStatus reports.
                attachments.add(PendingAttachment(dateiname, content, anhangId, timeStatusChange, status))
                callback.onSuccess(anhangId)
            }

        })
    }

    override fun loadConfiguration(callback: ResultCallback2<KukoKonfiguration>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<KukoKonfiguration, ResultCallback2<KukoKonfiguration>> {
            override fun create(): KukoKonfiguration {
                // The two flags are positional. The list holds the subjects offered for new
                // messages and includes the subjects used by the sample entries.
                return KukoKonfiguration(
                        true, false, listOf("Foto-Überweisung", "Musterbank Peldatix", "Zendetix", "Baufinanzierung", "Darlehen", "Girokonto", "Kreditkarte")
                )
            }

            override fun onStart(callback: ResultCallback2<KukoKonfiguration>) {
                callback.onCancelled()
            }

            override fun onFinish(result: KukoKonfiguration?, callback: ResultCallback2<KukoKonfiguration>) {
                callback.onSuccess(result!!)
            }
        })
    }

    override fun markAsRead(nachrichtId: KukoNachrichtId, callback: ResultCallback2<NoContent>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {

            override fun create(): NoContent {
                // Matching uses kommunikationsId only. Unknown IDs and entries that are already
                // read are left as they are, and success is still reported.
                nachrichten = nachrichten.map { nachricht ->
                    if (nachricht.id.kommunikationsId == nachrichtId.kommunikationsId) {
                        // Unlike markAsDeleted, loeschdatum is left unchanged here; only the flag is
                        // set.
                        nachricht.copy(gelesen = true)
                    } else {
                        nachricht
                    }
                }.toMutableList()

                return NoContent()
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }

            override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
                callback.onSuccess(result!!)
            }
        })
    }

    override fun sendMessage(nachricht: KukoNachrichtInput, callback: ResultCallback2<FreigabeVerfahren>) {
        AsyncRunner.instance.runResult(callback, object : AsyncRunner.ResultProducer<FreigabeVerfahren, ResultCallback2<FreigabeVerfahren>> {

            override fun create(): FreigabeVerfahren {
                // The message is appended in create regardless of whether onFinish then reports
                // success or one of the errors, so a call that returns an error still adds an
                // entry.
                nachrichten.add(KukoNachrichtDetails(
                        id = KukoNachrichtId(kommunikationsId = UUID.randomUUID().toString(), nachrichtenart = KukoNachrichtenart.ANFRAGE),
                        betreff = nachricht.nachricht.betreff,
                        text = nachricht.nachricht.text,
                        erstelldatum = GermanTime.currentLocalDateTime(),
                        loeschdatum = null,
                        gelesen = true,
                        anhangInformationen = emptyList()
                ))
                return createMixedStatusFreigabe()
            }

            override fun onStart(callback: ResultCallback2<FreigabeVerfahren>) {
                callback.onCancelled()
            }

            // Rotates between success and three error responses on successive calls
            override fun onFinish(result: FreigabeVerfahren?, callback: ResultCallback2<FreigabeVerfahren>) {
                // A stepIndex outside 0 to 3 would make no callback method run, but the reset
                // below keeps it within that range.
                when (stepIndex) {
                    0 -> callback.onSuccess(result!!)
                    1 -> callback.onError(ErrorCodes.ServerErrors.badRequest)
                    2 -> callback.onError(ErrorCodes.ServerErrors.internalError)
                    3 -> callback.onError(ErrorCodes.NetworkErrors.generic)
                }
                // For five successive calls, the responses are success, badRequest, internalError,
                // generic network error, and then success again.
                stepIndex++
                if (stepIndex > 3) {
                    stepIndex = 0
                }
            }
        })
    }

    /**
     * timeStatusChange is the epoch-millisecond time from which anhangStatus is reported instead
     * of OFFEN. The file name and ID are what loadVirusScanStatus returns.
     */
    private class PendingAttachment(val dateiname: String, private val content: ByteArray, val anhangId: KukoAnhangId, val timeStatusChange: Long, val anhangStatus: KukoVirenscanAnhangStatus.Status)
}

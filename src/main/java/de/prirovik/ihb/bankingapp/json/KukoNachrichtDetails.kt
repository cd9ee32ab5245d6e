/*
 * Describes one message in full: composite id, subject, text, creation time, nullable deletion
 * time, read flag and attachments.
 */
package de.prirovik.ihb.bankingapp.json

import java.time.LocalDateTime

@BackendJson
data class KukoNachrichtDetails
(
    val id: KukoNachrichtId,
    val betreff: String,
    val text: String,

    val erstelldatum: LocalDateTime,
    val loeschdatum: LocalDateTime?,

    val gelesen: Boolean,

    val anhangInformationen: List<KukoAnhangInformationen>,
)

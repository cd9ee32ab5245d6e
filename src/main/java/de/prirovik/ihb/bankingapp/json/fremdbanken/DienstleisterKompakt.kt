package de.prirovik.ihb.bankingapp.json.fremdbanken

import app.finance.Bic
import de.prirovik.ihb.bankingapp.json.BackendJson

/**
 * Kompakte Datenstruktur für einen Dienstleister.
 *
 * Enthält die nötigsten Informationen zum Anzeigen als Liste.
 *
 * @property id String, der den Dienstleister eindeutig identifiziert
 * @property typ [DienstleisterTyp], ob Bank oder Zahlungsdienstleister
 * @property bezeichnung Der Name der Bank oder des Zahlungsdienstleisters
 * @property icons Liste von [Icon]s
 */
@BackendJson
data class DienstleisterKompakt(
    val id: String,
    val typ: DienstleisterTyp,
    val bezeichnung: String,
    val icons: List<Icon>,
    val bic: Bic?,
)

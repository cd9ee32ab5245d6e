package de.prirovik.ihb.bankingapp.json.fremdbanken

import app.finance.Bic
import de.prirovik.ihb.bankingapp.json.BackendJson

/**
 * Stellt einen Dienstleister detailliert da.
 *
 * @property id String, der den Dienstleister eindeutig identifiziert
 * @property typ [DienstleisterTyp], ob Bank oder Zahlungsdienstleister
 * @property bezeichnung Der Name der Bank oder des Zahlungsdienstleisters
 * @property icons Liste von [Icon]s
 * @property zugangsdaten Liste von [Zugangsdaten]-Elementen. Diese nennen Art und Namen der Zugangsdaten, die für den
 * Zugang zu einem Konto bei diesem Dienstleister benötigt werden.
 */
@BackendJson
data class DienstleisterDetails(
    val id: String,
    val typ: DienstleisterTyp,
    val bezeichnung: String,
    val icons: List<Icon>,
    val zugangsdaten: List<Zugangsdaten>,
    val bic: Bic?,
    val hinweisZugangsdaten: String?,
)

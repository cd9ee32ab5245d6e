/*
 * Holds one bank connection: provider and institution, PIN status, an optional BIC and a list of
 * account strings.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import app.finance.Bic
import de.prirovik.ihb.bankingapp.json.BackendJson

@BackendJson
data class FremdBankverbindung(
	val id: String,
	val dienstleisterId: String,
	val pinStatus: FremdKonto.PinStatus,
	val institutsbezeichnung: String,
	val bic: Bic?,
	val konten: List<String>
)

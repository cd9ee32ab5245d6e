/*
 * Holds one account's full details as an immutable data class with no logic. Its first eight
 * fields match Konto's, and it adds customer, holder and address data.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.ModernDate
import app.finance.AccountNumber
import app.finance.Bic
import app.finance.Iban
import app.finance.Money

/**
 * Each of the four type-specific detail fields is nullable, as are the opening date and the card
 * payment link.
 */
@BackendJson
data class KontenKontoDetails(
        val typ: Konto.Typ,
        val iban: Iban,
        val bic: Bic,
        val kontonummer: AccountNumber,
        val blz: String,
        val bezeichnung: String,
        val saldo: Money,
        val umbuchungMoeglich: Boolean,
        val kundennummer: String,
        val saldoDatum: ModernDate,
        val kontoart: String,
        val kontoinhaber: KontoInhaber,
        val versandadresse: Versandadresse,
        val sparkontoDetails: SparkontoDetails?,
        val girokontoDetails: GirokontoDetails?,
        val kreditkontoDetails: KreditkontoDetails?,
        val kreditkartenkontoDetails: KreditkartenkontoDetails?,
        val eroeffnetAm: ModernDate?,
        val linkInformationenKartenzahlung: String?
)

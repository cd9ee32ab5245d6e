/*
 * Backend JSON configuration with two Money limits and two Konto lists, one limit and one list
 * each for Einzahlung and Auszahlung.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Money

@BackendJson
data class PeldatixKonfiguration(
    val transaktionslimitEinzahlung: Money,
    val transaktionslimitAuszahlung: Money,
    val zulaessigeEinzahlungskonten: List<Konto>,
    val zulaessigeAuszahlungskonten: List<Konto>,
)

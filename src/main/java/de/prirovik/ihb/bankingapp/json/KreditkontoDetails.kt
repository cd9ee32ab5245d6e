/*
 * Bundles amounts, dates, an account string and a TransactionModel rate, all nullable and
 * independent of each other.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.ModernDate
import app.finance.Money
import app.finance.TransactionModel

/**
 * As a data class, equality compares all six values, so two instances with matching nulls are
 * equal.
 */
@BackendJson
data class KreditkontoDetails(
    val bewilligterBetrag: Money?,
    val bewilligungsDatum: ModernDate?,
    val ausgezahlterBetrag: Money?,
    val belastungsKonto: String?,
    val zinssatz: TransactionModel?,
    val gueltigBis: ModernDate?
)

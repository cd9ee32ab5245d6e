/*
 * Groups nullable ablaufdatum, bonussatzProzent and zinssatz with the losnummern and
 * bevollmaechtigte lists, which are non-null but may be empty.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.ModernDate
import app.finance.TransactionModel

@BackendJson
data class SparkontoDetails(
    val ablaufdatum: ModernDate?,
    val bonussatzProzent: TransactionModel?,
    val zinssatz: TransactionModel?,
    val losnummern: List<String>,
    val bevollmaechtigte: List<Bevollmaechtigter>,
)

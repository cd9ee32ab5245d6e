/*
 * Holds one optional card limit as Money, which may be null.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Money

@BackendJson
data class KreditkartenkontoDetails(
    val kreditkartenlimit: Money?
)

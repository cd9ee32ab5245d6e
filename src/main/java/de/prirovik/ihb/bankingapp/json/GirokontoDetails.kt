/*
 * Backend JSON account details: both Money fields and pfaendungsschutzkontoDetails may be null,
 * while the bankcard and bevollmaechtigte lists are always present.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Money

@BackendJson
data class GirokontoDetails(
    val ueberziehungsmoeglichkeit: Money?,
    val abzahlrate: Money?,
    val bankcard: List<Bankcard>,
    val bevollmaechtigte: List<Bevollmaechtigter>,
    val pfaendungsschutzkontoDetails: PfaendungsschutzkontoDetails?
)

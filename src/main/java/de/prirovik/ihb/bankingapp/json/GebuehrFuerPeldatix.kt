/*
 * Backend JSON payload holding one fee amount as a Money value.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Money

@BackendJson
data class GebuehrFuerPeldatix(
    val betrag: Money
)

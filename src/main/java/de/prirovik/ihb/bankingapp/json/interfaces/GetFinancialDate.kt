/*
 * Exposes a ModernDate financialDate, the key that both FinancialDate comparators sort on.
 */
package de.prirovik.ihb.bankingapp.json.interfaces

import app.date.ModernDate

interface GetFinancialDate {
    val financialDate: ModernDate
}

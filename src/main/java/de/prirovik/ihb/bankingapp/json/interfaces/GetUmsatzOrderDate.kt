/*
 * Declares a single read-only umsatzOrderDate property of type ModernDate for implementers to
 * supply.
 */
package de.prirovik.ihb.bankingapp.json.interfaces

import app.date.ModernDate

interface GetUmsatzOrderDate {
    val umsatzOrderDate: ModernDate
}

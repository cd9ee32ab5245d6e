package de.prirovik.ihb.bankingapp.json

import app.date.CalendarDate
import app.finance.Money

/**
 * Sicht
 * ====
 *         {
 *           "verfuegbarerBetrag": 800.00,
 *           "verfallenderTeilbetrag": 150.00,
 *           "datumVerfallenderTeilbetrag": "2020-07-01"
 *         }
 */
@BackendJson
data class PfaendungsschutzkontoDetails(
    val verfuegbarerBetrag: Money,
    val verfallenderTeilbetrag: Money,
    val datumVerfallenderTeilbetrag: CalendarDate,
)

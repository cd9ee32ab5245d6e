/*
 * Holds the one result holder shared by the details presenter and the fragment's callbacks.
 */
package konto.details

import de.prirovik.ihb.bankingapp.json.KontenKontoDetails
import app.result.ResultHolder

class KontoDetailModel {
    val kontoDetails = ResultHolder<KontenKontoDetails>()
}

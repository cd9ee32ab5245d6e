/*
 * Holds the release-procedure result holder shared by FreigabeFragment and FreigabeSubmitter.
 */
package app.secureapp.freigabe

import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import app.result.ResultHolder

class FreigabeModel {
    val verfahren = ResultHolder<FreigabeVerfahren>()
}

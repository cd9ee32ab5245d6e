/*
 * Holds the two result holders for the Peldatix screen: freigabeVerfahren, filled via authorize,
 * and vormerkungen, via reserve.
 */
package peldatix

import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.VormerkungFuerPeldatix
import app.result.ResultHolder

class PeldatixModel {
    val freigabeVerfahren = ResultHolder<FreigabeVerfahren>()
    val vormerkungen = ResultHolder<VormerkungFuerPeldatix>()
}

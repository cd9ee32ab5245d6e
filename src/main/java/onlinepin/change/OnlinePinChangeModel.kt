/*
 * Extends the base PIN model with a holder for the approval procedure.
 */
package onlinepin.change

import app.onlinepin.BaseModel
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import app.result.ResultHolder

class OnlinePinChangeModel : BaseModel() {
  val verfahrenStore = ResultHolder<FreigabeVerfahren>()
}

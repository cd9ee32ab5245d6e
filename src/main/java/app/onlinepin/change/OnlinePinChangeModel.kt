/*
 * Adds a holder for the PIN change request's result to the shared PIN model.
 */
package app.onlinepin.change

import app.result.ResultHolder
import app.onlinepin.BaseModel
import de.prirovik.ihb.bankingapp.json.NoContent

class OnlinePinChangeModel : BaseModel() {
    val result = ResultHolder<NoContent>()
}

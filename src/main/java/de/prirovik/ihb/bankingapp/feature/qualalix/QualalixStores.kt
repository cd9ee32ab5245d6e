/*
 * Holds one ResultHolder per QualalixService response type, so load results and accept results are
 * kept apart.
 */
package de.prirovik.ihb.bankingapp.feature.qualalix

import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.Qualalix
import app.result.ResultHolder

class QualalixStores {
  val qualalixStore = ResultHolder<Qualalix>()
  val noContentStore = ResultHolder<NoContent>()
}

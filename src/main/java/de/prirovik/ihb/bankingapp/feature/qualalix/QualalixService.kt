/*
 * Declares two asynchronous calls, one loading a Qualalix by institute id and one accepting a
 * QualalixProtokoll, each reporting through a ResultCallback2 rather than returning a value.
 */
package de.prirovik.ihb.bankingapp.feature.qualalix

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.Qualalix
import de.prirovik.ihb.bankingapp.json.QualalixProtokoll

interface QualalixService {
  fun loadQualalix(institutId: String, callback: ResultCallback2<Qualalix>)
  fun acceptQualalix(protokoll: QualalixProtokoll, callback: ResultCallback2<NoContent>)
}

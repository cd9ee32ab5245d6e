/*
 * Declares asynchronous loading of a HinweiseList; the institute id may be null.
 */
package de.prirovik.ihb.bankingapp.feature.servicenotifications

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.HinweiseList

interface HinweiseService {
  fun loadHinweise(institutId: String?, callback: ResultCallback2<HinweiseList>)
}

/*
 * Holds the single ResultHolder that the presenter fills and the fragment's callback reads.
 */
package de.prirovik.ihb.bankingapp.feature.information.datenschutz

import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.Datenschutz

class DatenschutzModel {

    val result: ResultHolder<Datenschutz> = ResultHolder()
}

/*
 * Holds the imprint result shared by the loader and the fragment's presenter.
 */
package de.prirovik.ihb.bankingapp.feature.information.impressum

import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.Impressum

class ImpressumModel {

    val impressumState = ResultHolder<Impressum>()

}

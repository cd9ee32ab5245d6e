/*
 * Holds the loaded campaign result and the single campaign picked from it for display.
 */
package app.obrovik.banner

import androidx.databinding.ObservableField
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.Obrovik
import de.prirovik.ihb.bankingapp.json.Kampagnen

class KampagnenViewModel {
    val campaigns = ResultHolder<Kampagnen>()

    val selectedCampaign = ObservableField<Obrovik>()
}

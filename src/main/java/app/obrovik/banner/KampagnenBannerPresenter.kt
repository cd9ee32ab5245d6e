/*
 * Picks the campaign to show: when the view model's campaign result changes to a non-empty list,
 * the first entry becomes selectedCampaign, which the banner fragment observes. loadCampaign calls
 * the service only if no result is loaded yet.
 */
package app.obrovik.banner

import androidx.databinding.ObservableField
import app.observable2.TypedObservableCallback
import de.prirovik.ihb.bankingapp.feature.kampagnen.KampagnenService
import de.prirovik.ihb.bankingapp.json.Kampagnen

class KampagnenBannerPresenter(
    private val model: KampagnenViewModel,
    private val kampagnenService: KampagnenService
) {

    init {
        model.campaigns.observable.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableField<Kampagnen>>() {
            override fun onSenderChanged(sender: ObservableField<Kampagnen>) {
                val campaigns = sender.get()

                // A null or empty result leaves the previous selection untouched.
                if (campaigns != null && campaigns.list.isNotEmpty()) {
                    model.selectedCampaign.set(campaigns.list[0])
                }
            }
        })
    }

    fun loadCampaign() {
        if (!model.campaigns.isLoaded()) {
            kampagnenService.loadKampagnen2(model.campaigns)
        }
    }
}

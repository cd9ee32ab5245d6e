/*
 * Holds the observable state shared by the amount screen's fragment, presenter and validator: the
 * chosen account, the raw amount text, the parsed amount, the allowed accounts, the fee result and
 * the latest error. The companion holds the two quick-select lists that PeldatixBetragResources
 * picks between.
 */
package peldatix.betrag

import androidx.databinding.ObservableField
import app.finance.Money
import app.konto.display.AccountDisplay
import app.observable.ObservableAppErrorField
import app.observable.ObservableStringField
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.GebuehrFuerPeldatix

class PeldatixBetragModel {

    val konto = ObservableField<AccountDisplay>()
    val betragEingabe = ObservableStringField()
    /**
     * Set only after validation passes in PeldatixPresenter.submitVormerkung.
     */
    val betragValid = ObservableField<Money>()
    val zulaessigeKonten = ResultHolder<List<AccountDisplay>>()
    val gebuehr = ResultHolder<GebuehrFuerPeldatix>()
    val validationError = ObservableAppErrorField()

    companion object {
        private val amountsLarge = listOf(50, 75, 100, 150, 200, 250, 300, 500)
        private val amountsSmall = listOf(10, 25, 50, 100, 150, 200, 250, 300)

        fun getSmallAmounts() = amountsSmall

        fun getLargeAmounts() = amountsLarge
    }
}

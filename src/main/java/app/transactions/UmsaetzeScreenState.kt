/*
 * Groups the observable screen data: two ResultHolders for the initial and nachlade service
 * responses, a view model that starts with an empty list and the default range, and two observable
 * fields that start empty.
 */
package app.transactions

import androidx.databinding.ObservableField
import app.finance.Iban
import app.finance.Money
import app.result.ResultHolder

class UmsaetzeScreenState(
    val initialService: ResultHolder<UmsaetzeServiceResponse> = ResultHolder(),
    val nachladeService: ResultHolder<UmsaetzeServiceResponse> = ResultHolder(),
    val umsaetzeViewModel: ObservableField<UmsaetzeViewModel> = ObservableField(UmsaetzeViewModel(ArrayList(), DateRange.createDefault()))
) {
    val errorState: ObservableField<Money> = ObservableField()
    val loadingState: ObservableField<Iban> = ObservableField()
}

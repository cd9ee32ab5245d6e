/*
 * Watches the service's observableSuccess field. Each update reads the field's current value and
 * passes it to setBetrag; nothing else of the service is observed.
 */
package app.balance

import androidx.databinding.ObservableField
import app.finance.Money
import app.presenters.ObservablePresenter
import app.service.ObservableService
import de.prirovik.ihb.bankingapp.core.view.BetragTextView

/**
 * Shows every new total balance in the given view; no balance yet leaves the view as it is.
 */
class BalanceObserver(
    balance: ObservableService<Money>,
    private val saldoView: BetragTextView
) : ObservablePresenter<ObservableField<Money>>(balance.observableSuccess) {

    override fun onUpdate(sender: ObservableField<Money>) {
        sender.get()?.let { saldoView.setBetrag(it) }
    }
}

/*
 * Construction subscribes an observer to the account cache; the observer turns each AccountChange
 * into the saldo of its account summary and is tied to model.balance. onCreate loads only when no
 * total exists yet. Every new view gets a BalanceObserver that writes the total into its saldo
 * view.
 */
package app.balance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.summary.toAccountSummary
import app.binding.GesamtsaldoBinding
import app.callbacks.TransformingCallback
import app.finance.Money
import app.fragment.LifecycleFragment
import app.konto.display.AccountChange
import de.prirovik.ihb.bankingapp.App

/**
 * Header widget of the home screen with the total balance of the shown accounts. The total comes
 * from the user's account cache, as the account list below it.
 */
class BalanceFragment : LifecycleFragment() {

    val model = BalanceModel()

    /**
     * The !! makes construction throw when no user cache exists yet.
     */
    private val kontenCache = App.settings.getUserCache()!!.userSettings

    private val observer = object : TransformingCallback<AccountChange, Money>(model.balance) {
        override fun convert(result: AccountChange): Money = result.toAccountSummary().saldo()
    }

    /**
     * Runs after the property initializers above, so kontenCache and observer already exist here.
     */
    init {
        kontenCache.subscribe(observer)
    }

    /**
     * Loads only while no total is known yet; later account changes arrive through the
     * subscription.
     */
    override fun onCreate() {
        super.onCreate()
        if (!model.balance.hasResult()) {
            kontenCache.load(observer)
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = GesamtsaldoBinding.inflate(inflater, container, false)
        addFragmentCallback(BalanceObserver(model.balance, binding.saldo))
        return binding.root
    }
}

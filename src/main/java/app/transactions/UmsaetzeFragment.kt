/*
 * Shows one account's transactions and balance, loads older pages, and opens the transfer, search
 * and detail screens from the menu and the list. A UmsatzController built in init writes into a
 * shared UmsaetzeScreenState, and callbacks registered in onViewCreated observe its fields and
 * push values into the binding and the TransactionAdapter. onCreate must run first, because later
 * steps read navigation and listAdapter, and onFirstStart seeds the controller with the account
 * before the first load. A ReloadListener for EventType.Umsaetze, handed this fragment as its
 * Refreshable, is added on instantiate and removed on delete.
 */
package app.transactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.TransactionsFragmentBinding
import app.di.FeatureServices
import app.errorhandling.LogoutErrorAction
import app.errors2.AppError
import app.events.EventType
import app.events.ReloadListener
import app.finance.Money
import app.login.features.KontoFeatureFactory
import app.presentation.DefaultObservableFieldPresenter
import app.presentation.ObservableStateHandler
import app.presentation.SwipeRefreshPresenter
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.util.Refreshable
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.umbuchung.UmbuchungNavigation
import de.prirovik.ihb.bankingapp.feature.umsatz.details.UmsatzDetailNavigation
import de.prirovik.ihb.bankingapp.feature.umsatz.liste.UmsaetzeNavigation
import app.transactions.list.TransactionItem
import de.prirovik.ihb.bankingapp.feature.umsatz.suche.WelredexNavigation
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.bankingapp.json.Umsatz
import de.prirovik.ihb.mobile.app.R

class UmsaetzeFragment : CallbackFragment(), Refreshable {
    /**
     * Shared state between controller and callbacks; it is set as the field is initialised, so it
     * already exists when init passes it to the controller.
     */
    private val viewModel = UmsaetzeScreenState()
    private val presenter: UmsatzController
    private lateinit var navigation: UmsaetzeNavigation
    private lateinit var listAdapter: TransactionAdapter
    private lateinit var binding: TransactionsFragmentBinding
    private val screenListener: ReloadListener

    /**
     * The controller is built at construction time, before any lifecycle callback runs. The !! on
     * getUserCache() throws if the fragment is created with no active session.
     */
    init {
        presenter = UmsatzController(
            viewModel,
            FeatureServices.umsatzService(),
            App.settings.getUserCache()!!.userSettings
        )
        screenListener = ReloadListener(EventType.Umsaetze, this)
    }

    private fun initMenuHost() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu is added only while the view is
        // resumed and is removed with the view without any manual cleanup.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_umsaetze, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                val transferAdd: MenuItem = menu.findItem(R.id.action_torsafen_add)
                // The single add action is shown if either feature is available; each createFilter
                // call builds a new factory from the account.
                transferAdd.setVisible(
                    createFilter().createKontoAwareFeature().isAvailable() || createFilter().createUmbuchungFeature()
                        .isAvailable()
                )
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                val itemId = menuItem.itemId
                if (itemId == R.id.action_welredex) {
                    openSearch()
                } else if (itemId == R.id.action_torsafen_add) {
                    // The account-aware transfer wins when both features are available; if neither
                    // is available the click is still reported as handled.
                    if (createFilter().createKontoAwareFeature().isAvailable()) {
                        openTransferAdd()
                    } else if (createFilter().createUmbuchungFeature().isAvailable()) {
                        openBookingTransfer()
                    }
                } else {
                    // Unknown ids return false so other menu providers or the activity can handle
                    // them.
                    return false
                }
                return true
            }
        }, this.viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun getDisplayTitle(): String =
        this.getString(R.string.umsaetze_title)

    private fun initPresenters() {
        // The value read from errorState is typed as Money and shown as the balance amount.
        addFragmentCallback(object : DefaultObservableFieldPresenter<Money>(viewModel.errorState) {
            protected override fun onValue(value: Money) {
                binding.umsaetzeSaldo.amount.setBetrag(value)
            }
        })
        // Links the first-load result to the view flipper and swipe layout; a pull gesture ends in
        // refresh().
        addFragmentCallback(RefreshCallback(
            requireContext(),
            binding.viewFlipper,
            viewModel.initialService,
            binding.swipeRefresh
        ))
        // Tracks the paging result separately, so its progress and errors show inside the list
        // rather than in the flipper.
        addFragmentCallback(TransactionsCallback(viewModel.nachladeService))
        addFragmentCallback(object :
            DefaultObservableFieldPresenter<UmsaetzeViewModel>(viewModel.umsaetzeViewModel) {
            protected override fun onValue(result: UmsaetzeViewModel) {
                // Credit card accounts get their rows converted by the controller, while every
                // other account type uses umsatzList as is; both keep the same range.
                when (navigation.konto.konto.typ) {
                    Konto.Typ.KreditKartenKonto -> listAdapter.setData(
                        result.range,
                        presenter.toUmsatzList(result)
                    )

                    else -> listAdapter.setData(result.range, result.umsatzList)
                }
            }
        })
    }

    private fun initViews() {
        binding.listView.setDivider(null)
        binding.listView.setAdapter(listAdapter)
        // Pull-to-refresh starts disabled here.
        binding.swipeRefresh.setEnabled(false)
    }

    /**
     * Starts a reload through the controller and then calls its dispose, in that order.
     */
    override fun refresh() {
        loadTransactions()
        refreshData()
    }

    protected fun initActions() {
        // The flipper's retry restarts the whole load, unlike the adapter's row retry, which asks
        // for the previous range.
        binding.viewFlipper.setOnRetryClickListener { loadTransactions() }
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            val item = listAdapter.getItem(position)
            // Rows of type 10 are single transactions
            if (item != null && item.type == 10) {
                // The cast relies on every row of type 10 being a TransactionItem.
                openTransactionDetail((item as TransactionItem).getUmsatz())
            }
        }
        listAdapter.setKontoType(navigation.konto.konto.typ)
        listAdapter.setRetryListener(object : TransactionAdapter.RetryListener {
            override fun onRetry() {
                loadNextPage()
            }
        })
        // The adapter's load-more row opens search with the current range instead of fetching
        // another page here.
        listAdapter.setLoadMoreListener(object : TransactionAdapter.LoadMoreListener {
            override fun onLoadMore() {
                openSearch()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later method reads the account from this navigation object, so it has to be set
        // before any view or menu callback runs.
        navigation = Navigator.retrieveNavigation(
            this, UmsaetzeNavigation::class.java
        )
        listAdapter = TransactionAdapter(
            requireContext(),
            DEFAULT_ACCOUNT_CURRENCY,
            navigation.konto.konto.typ
        )
    }

    override fun onFirstStart() {
        super.onFirstStart()
        val konto = navigation.konto
        // The start of the current range comes from umsaetzeViewModel; the !! throws if that field
        // holds no value at first start.
        presenter.setAccount(
            konto.iban,
            konto.balance,
            konto.konto.typ,
            viewModel.umsaetzeViewModel.get()!!.range.start
        )
        loadTransactions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initPresenters()
        initActions()
        initMenuHost()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned so that onViewCreated and the
        // callbacks can use it.
        return TransactionsFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    private fun refreshData() {
        presenter.dispose()
    }

    private fun loadTransactions() {
        presenter.reloadUmsatze(navigation.konto.iban)
    }

    private fun loadNextPage() {
        // Paging asks the controller for the range before the current one, so older transactions
        // are appended.
        presenter.loadPreviousRange(navigation.konto.iban)
    }

    private fun openTransferAdd() {
        Navigator.startNavigation(
            context, TorsafenAddNavigation(navigation.konto)
        )
    }

    private fun openBookingTransfer() {
        Navigator.startNavigation(context, UmbuchungNavigation(navigation.konto))
    }

    private fun openTransactionDetail(umsatz: Umsatz) {
        // The detail screen always receives the fixed currency constant, whatever the account.
        Navigator.startNavigation(
            context,
            UmsatzDetailNavigation(
                navigation.konto.iban,
                umsatz,
                DEFAULT_ACCOUNT_CURRENCY
            )
        )
    }

    private fun openSearch() {
        val konto = navigation.konto
        Navigator.startNavigation(
            context, WelredexNavigation(
                konto, viewModel.umsaetzeViewModel.get()!!.range
            )
        )
    }

    private fun createFilter(): KontoFeatureFactory {
        return KontoFeatureFactory(navigation.konto.konto)
    }

    /**
     * Paired with onInstantiate so the listener is registered once per instance and does not
     * outlive it.
     */
    override fun onDelete() {
        App.NOTIFICATION.removeListener(screenListener)
    }

    override fun onInstantiate() {
        App.NOTIFICATION.addListener(screenListener)
    }

    private inner class TransactionsCallback(
        observableServiceCallback: ResultHolder<UmsaetzeServiceResponse>
    ) : ObservableStateHandler<UmsaetzeServiceResponse>(observableServiceCallback, false) {
        /**
         * Results are ignored here; the rows reach the list through the umsaetzeViewModel
         * observer.
         */
        override fun onResult(result: UmsaetzeServiceResponse?) {
        }

        override fun onError(errors: AppError?) {
            // The error goes to the logout handling first, even when null; navigatorActivity!!
            // throws if the fragment is not attached to one.
            LogoutErrorAction.handleLoginError(navigatorActivity!!, errors)
            if (errors != null) {
                listAdapter.showError(errors)
            }
        }

        override fun onProgress(progress: Boolean) {
            // Only the start of progress is shown; when progress ends, the next result or error
            // replaces the progress row.
            if (progress) {
                listAdapter.showProgress()
            }
        }
    }

    inner class RefreshCallback(
        context: Context,
        flipper: ServiceViewFlipper,
        resultHolder: ResultHolder<UmsaetzeServiceResponse>,
        layout: SwipeRefreshLayout
    ) : SwipeRefreshPresenter<UmsaetzeServiceResponse>(
        context,
        flipper,
        resultHolder,
        layout
    ) {
        /**
         * Pull-to-refresh uses the same path as an external reload event.
         */
        protected override fun onRefresh() {
            refresh()
        }
    }

    companion object {
        /**
         * Used both for the adapter's amounts and for the detail screen.
         */
        private const val DEFAULT_ACCOUNT_CURRENCY: String = "EUR"
    }
}

/*
 * Screen showing the result of a transaction search for the account and parameters in
 * UmsatzsuchErgebnisNavigation. The search starts through UmsatzSearchPresenter with
 * UmsatzViewModel's FreigabeVerfahren holder. TransaktionFreigabeHandler, registered as a fragment
 * callback, runs presenter.reload() after approval. UmsatzLoadCallback receives the Umsaetze
 * holder and passes a non-empty result to UmsatzListAdapter. navigation is read in onCreate, and
 * search, presets and clicks all depend on it.
 */
package welredex.ergebnis

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.util.Refreshable
import de.prirovik.ihb.bankingapp.core.view.ServiceEmptyViewFlipper
import de.prirovik.ihb.bankingapp.feature.umsatz.details.UmsatzDetailNavigation
import de.prirovik.ihb.bankingapp.feature.umsatz.suchergebnis.UmsatzsuchErgebnisNavigation
import de.prirovik.ihb.bankingapp.json.Umsaetze
import de.prirovik.ihb.mobile.app.R
import app.di.FeatureServices
import app.events.EventType
import app.events.ReloadListener
import app.binding.TransactionSearchResultBinding
import app.presentation.ServiceListPresenter
import app.transactions.list.ListItem
import app.transactions.list.TransactionItem
import app.result.ResultHolder

class UmsatzSearchResultFragment : CallbackFragment(), Refreshable {

    private lateinit var binding: TransactionSearchResultBinding

    private lateinit var navigation: UmsatzsuchErgebnisNavigation
    private lateinit var listAdapter: UmsatzListAdapter

    /**
     * Created with the fragment, so the model and the presenter, along with the IBAN it remembers,
     * are shared by every callback registered below.
     */
    private val model = UmsatzViewModel()
    private val presenter = UmsatzSearchPresenter(model, FeatureServices.instance.umsatzService())

    private val refresher = ReloadListener(EventType.Umsaetze, this)

    override fun getDisplayTitle(): String {
        return getString(R.string.umsatzsuchergebnis_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigation = Navigator.retrieveNavigation(this, UmsatzsuchErgebnisNavigation::class.java)
        // The currency is fixed to EUR, the same as in the detail navigation started by
        // onItemClick.
        listAdapter = UmsatzListAdapter(context!!, navigation.welredexParams, "EUR")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TransactionSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The search starts before the callbacks from initPresenters are added; all five steps
        // rely on navigation having been set in onCreate.
        loadUmsaetze()
        initViews()
        initPresenters()
        initActions()
        initPresets()
    }

    private fun initViews() {
        binding.listView.divider = null
        binding.listView.adapter = listAdapter
    }

    private fun initPresenters() {
        val navigatorActivity = navigatorActivity!!

        // After a successful approval, or when none is needed, the Umsaetze are fetched again for
        // the IBAN the presenter remembered.
        addFragmentCallback(TransaktionFreigabeHandler(navigatorActivity, model.freigabeVerfahren) {
            presenter.reload()
        })

        addFragmentCallback(UmsatzLoadCallback(requireContext(), binding.viewFlipper, model.umsaetze))
    }

    private fun initActions() {
        binding.listView.setOnItemClickListener(this::onItemClick)
        binding.viewFlipper.setOnRetryClickListener(this::onRetryClick)
    }

    protected fun initPresets() {
        val params = navigation.welredexParams
        val dateText = "${params.dateMin.formatGerman()} - ${params.dateMax.formatGerman()}"

        binding.emptyIntro.text = getSpannedBoldParameter(R.string.umsatzsuchergebnis_empty_intro, dateText)

        // Search terms are quoted, so Miete becomes "Miete"; null or empty terms give an empty
        // bold parameter.
        val search = if (params.searchTerms.isNullOrEmpty()) "" else "\"${params.searchTerms}\""
        binding.emptyText.text = getSpannedBoldParameter(R.string.umsatzsuchergebnis_empty_text, search)
    }

    private fun onItemClick(listView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The cast allows a null item, and the safe call below then ignores the click.
        val item = listAdapter.getItem(position) as ListItem?

        // only transaction rows open the detail view
        if (item?.type == 10) {
            val umsatz = (item as TransactionItem).getUmsatz()

            val iban = navigation.konto.iban
            Navigator.startNavigation(context, UmsatzDetailNavigation(iban, umsatz, "EUR"))
        }
    }

    private fun onRetryClick(view: View) {
        retrySearch()
    }

    private fun retrySearch() {
        // A retry restarts the full search only when no Umsaetze have been loaded yet.
        if (!model.umsaetze.isLoaded()) {
            loadUmsaetze()
        }
    }

    private fun loadUmsaetze() {
        val iban = navigation.konto.iban

        presenter.search(iban, navigation.welredexParams)
    }

    override fun refresh() {
        loadUmsaetze()
    }

    /* Event Registration Ceremony */

    override fun onInstantiate() {
        // Pair with onDelete: the refresher added here must be removed there, so that
        // App.NOTIFICATION stops calling refresh on this fragment.
        App.NOTIFICATION.addListener(refresher)
    }

    override fun onDelete() {
        App.NOTIFICATION.removeListener(refresher)
    }

    inner class UmsatzLoadCallback(context: Context, flipper: ServiceEmptyViewFlipper, result: ResultHolder<Umsaetze>) :
        ServiceListPresenter<Umsaetze>(context, flipper, result) {
        /**
         * Replaces the adapter's rows with result.umsatzliste, which rebuilds the entire list.
         */
        override fun onNonEmptyList(result: Umsaetze) {
            listAdapter.setUmsaetze(result.umsatzliste)
        }
    }
}

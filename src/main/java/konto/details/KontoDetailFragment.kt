/*
 * Shows the details of one account, whose IBAN and account data come from the navigation object
 * read in onCreate. Loading goes through KontoDetailPresenter, which hands the model's
 * kontoDetails holder to the service; two fragment callbacks are built on that same holder: an
 * OptionsMenuInvalidator and the inner KontoDetailObserver, which drives the view flipper and, on
 * a result, renders the transaction rows and the card-payment link. loadContent fetches only while
 * no result is held, whereas onEvent, for the EventType.Kontostand passed to the base class,
 * always fetches again. The menu provider enables its items only once a result is held.
 */
package konto.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.binding.KontoDetailsBinding
import app.confirmation.TransactionRowFormatter
import app.events.EventType
import app.fragmentpager.EventAwareFragment
import app.presentation.ServiceViewFlipperPresenter
import app.binding2.OptionsMenuInvalidator
import app.login.features.KontoFeatures
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.core.util.UrlUtils
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.feature.konto.presentation.details.KontoDetailNavigation
import de.prirovik.ihb.bankingapp.feature.konto.presentation.share.KontoShareNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.KontoDetailsRenderer
import de.prirovik.ihb.bankingapp.json.KontenKontoDetails
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.mobile.app.R
import app.di.FeatureServices
import app.service.ObservableService

class KontoDetailFragment : EventAwareFragment(EventType.Kontostand) {
    private lateinit var navigation: KontoDetailNavigation
    private lateinit var binding: KontoDetailsBinding

    /**
     * Created with the fragment and shared by the presenter and both callbacks, so all of them
     * work on one kontoDetails holder.
     */
    private val model = KontoDetailModel()

    /**
     * The facade is taken from FeatureServices.instance when the fragment object is constructed,
     * not when its view is created.
     */
    private val presenter = KontoDetailPresenter(
        model,
        FeatureServices.instance.kontoFacade()
    )

    override fun getDisplayTitle(): String {
        return getString(R.string.kontodetails_title)
    }

    override fun initPresets() {}

    override fun initViews() {}

    override fun initActions() {
        // Retry goes through loadContent, so it requests data only while the holder still has no
        // result.
        binding.viewFlipper.setOnRetryClickListener { loadContent() }
    }

    override fun initPresenters() {
        // binding must already be inflated when this runs, because binding.viewFlipper is read
        // below.
        addFragmentCallback(
            OptionsMenuInvalidator(
                requireActivity(),
                model.kontoDetails
            )
        )

        addFragmentCallback(
            KontoDetailObserver(
                context,
                binding.viewFlipper,
                model.kontoDetails
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navigation is lateinit, so every later read of navigation.konto (menu handling, loading,
        // rendering) depends on this having run first.
        navigation = Navigator.retrieveNavigation(
            this,
            KontoDetailNavigation::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = KontoDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuHost = requireActivity()
        // Bound to viewLifecycleOwner with RESUMED, so the provider is added when the view reaches
        // RESUMED and removed when it falls below it, including when the view is destroyed.
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_konto_details, menu)
                }

                override fun onPrepareMenu(menu: Menu) {
                    super.onPrepareMenu(menu)

                    // Menu actions are only usable once the details have been loaded
                    val isEnabled = model.kontoDetails.hasResult()
                    // Every item gets the same flag, so with no result held all items, share
                    // included, are disabled.
                    for (i in 0 until menu.size()) {
                        menu.getItem(i).isEnabled = isEnabled
                    }

                    val shareMenuItem = menu.findItem(R.id.action_konto_details_share)
                    // Visibility depends only on the account type, apart from the enabled flag
                    // above, so for a giro account the share item shows but stays disabled until
                    // details load.
                    shareMenuItem.isVisible =
                        KontoFeatures(navigation.konto.konto).isGiroKonto()
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // The IBAN comes from the navigation object, not from the loaded details, so
                    // both actions work on the account the screen was opened for.
                    val iban = navigation.konto.iban

                    // Returning true marks the item as handled; false leaves unknown ids to other
                    // menu handlers.
                    return when (menuItem.itemId) {
                        R.id.action_konto_details_iban_copy -> {
                            DeviceUtils.copyIban(
                                iban,
                                context
                            )
                            true
                        }

                        R.id.action_konto_details_share -> {
                            Navigator.startNavigation(
                                context,
                                KontoShareNavigation(iban)
                            )
                            true
                        }

                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    override fun onEvent() {
        // Unlike loadContent, this fetches even when a result is already held.
        presenter.refresh(navigation.konto.iban)
    }

    override fun loadContent() {
        presenter.fetchIfNotLoaded(navigation.konto.iban)
    }

    private inner class KontoDetailObserver(
        context: Context,
        serviceViewFlipper: ServiceViewFlipper,
        observableService: ObservableService<KontenKontoDetails>
    ) :
        ServiceViewFlipperPresenter<KontenKontoDetails>(
            context,
            serviceViewFlipper,
            observableService
        ) {
        /**
         * Rows are rendered first, then the card-payment section is shown or hidden for the same
         * result.
         */
        override fun onLoaded(result: KontenKontoDetails) {
            renderTransactions(result)
            updateCardPaymentLink(result)
        }

        private fun renderTransactions(result: KontenKontoDetails) {
            val kontonr = navigation.konto.konto

            // With no else branch this when must cover every Konto.Typ value, so adding a new
            // account type stops compiling until a formatter branch is added here.
            val transactions = when (kontonr.typ) {
                Konto.Typ.KreditKonto -> TransactionRowFormatter().kreditkontoRows(result)
                Konto.Typ.SparKonto -> TransactionRowFormatter().sparkontoRows(result)
                Konto.Typ.KreditKartenKonto -> TransactionRowFormatter().kreditkartenRows(result)
                Konto.Typ.GiroKonto -> TransactionRowFormatter().girokontoRows(result)
            }

            KontoDetailsRenderer(this@KontoDetailFragment.context)
                .renderAuftragMap(this@KontoDetailFragment.context, binding.auftragtextContainer, transactions)
        }

        private fun updateCardPaymentLink(result: KontenKontoDetails) {
            // The listener captures result, so the URL is converted only when the button is
            // tapped.
            if (result.linkInformationenKartenzahlung != null) {
                binding.kartenzahlungContainer.visibility = View.VISIBLE
                binding.kartenzahlungButton.setOnClickListener {
                    val url = UrlUtils.toAbsoluteUrl(result.linkInformationenKartenzahlung)
                    // If no app can open the URL, the exception is swallowed and the tap does
                    // nothing instead of crashing.
                    try {
                        this@KontoDetailFragment.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // no app can handle the link
                    }
                }
            } else {
                // Hiding on null matters on refresh: a result without the link hides a section
                // shown for an earlier result.
                binding.kartenzahlungContainer.visibility = View.GONE
            }
        }
    }
}

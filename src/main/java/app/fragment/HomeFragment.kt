/*
 * Builds the home screen from a fixed set of child modules: a campaign banner when the release
 * feature is available, a balance widget, and an account list. It forwards lifecycle events to
 * them and inflates their views into header and widget containers. Observers registered through
 * addFragmentCallback tie the toolbar, the sticky total and the progress overlay to observable
 * services. The toolbar buttons open a pop-up menu only after account data arrives. Hints from the
 * main navigation go into a security container, which is cleared on pause except for the pause
 * that follows launching onboarding.
 */
package app.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.BaseObservable
import androidx.lifecycle.Lifecycle
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.MainNavigation
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.databinding.fragment.FragmentCallback
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.feature.bankverbindung.BankverbindungenNavigation
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.NotificationPermissionCheck
import de.prirovik.ihb.bankingapp.feature.onboarding.OnboardingNavigation
import de.prirovik.ihb.bankingapp.json.SessionHinweis
import de.prirovik.ihb.bankingapp.json.SessionServiceHinweis
import de.prirovik.ihb.bankingapp.json.comparator.HinweisComparator
import de.prirovik.ihb.mobile.app.R
import app.analytics.AnalyticsTracker
import app.analytics.trackSettings
import app.balance.BalanceFragment
import app.balance.BalanceObserver
import app.binding.HintListItemBinding
import app.binding.StartseiteBinding
import app.binding.UntermenuItemBinding
import app.demo.DemoSession
import app.device.InstallationStore
import app.errorhandling.LogoutErrorAction
import app.errors2.AppError
import app.features.FeatureFactory
import app.hinweis.HinweisRegistry
import app.obrovik.banner.KampagnenBannerFragment
import app.konto.display.AccountChange
import app.popover.PopoverMenuFactory
import app.presentation.ObservableStateHandler
import app.presentation.ObservableVisibilityPresenter
import app.presenters.CompositePresenter
import app.rating.startRatingFlow
import app.services.availability.isGmsAvailable
import app.ui.dialog.ScrollHelper
import account.summary.kontoList
import badges.PopoverBadgeHelper
import konto.list.KontoListFragment
import onboarding.OnboardingStorage
import app.region.SettingsAction
import startup.StartNavigation
import ui.animation.PopUpMenuAnimator
import ui.menu.MenuItem2 as ToolbarMenuItem
import ui.menu.MenuSection
import ui.menu.NavigationItems
import app.service.ObservableService
import app.accounts.features.AccountAppFeatures

class HomeFragment : CallbackFragment() {

    private lateinit var binding: StartseiteBinding
    /**
     * Holds the konten service that ToolbarObserver watches; the same instance is handed to
     * serviceHub, which loads it.
     */
    private val serviceRegistry = KontenModel()
    /**
     * Built when the fragment is constructed, and the user cache is force-unwrapped, so
     * constructing this fragment with no cached user throws.
     */
    private val serviceHub = KontenLoader(
        serviceRegistry,
        App.settings.getUserCache()!!.userSettings
    )
    /**
     * Assigned in setupToolbar during onViewCreated; onPause and onBackPressed read it, so both
     * rely on the view having been created first.
     */
    private lateinit var toolbarAnimator: PopUpMenuAnimator
    private lateinit var toolbarMenuConfigurator: ToolbarMenuConfigurator

    /**
     * Module instances are created once per fragment instance and outlive view recreation;
     * onViewCreated inflates a fresh view for each of them.
     */
    private val kampagnenBanner = KampagnenBannerFragment()
    private val balanceWidget = BalanceFragment()
    private val headerModules = mutableListOf<BaseFragment2>()
    private val widgetModules = mutableListOf<BaseFragment2>()
    /**
     * When false, the next onPause skips clearing hints and sets this back to true, so exactly one
     * pause is skipped.
     */
    private var pauseClearEnabled = true
    /**
     * Session hints are rendered at most once per fragment instance, while service hints are added
     * again every time onViewCreated runs.
     */
    private var hinweiseNotShown = true

    /**
     * Runs during construction, before onAttach, so both module lists are filled before attach and
     * inflation iterate them; the header order is banner, then balance.
     */
    init {
        initModules()
        initWidgetModules()
    }

    override fun getDisplayTitle(): String {
        return if (DemoSession.isLoggedIn()) {
            getString(R.string.startseite_demo_title)
        } else {
            getString(R.string.startseite_title)
        }
    }

    /**
     * Tracking and account loading run here rather than in onResume, so returning to the screen
     * does not repeat them.
     */
    override fun onFirstStart() {
        super.onFirstStart()
        trackSettings(context)
        serviceHub.loadKontenIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        // Requests a token only while none is stored; see requestPushToken.
        requestPushToken()
        // The completion callback is empty, so whatever this call reports is ignored here.
        NotificationPermissionCheck.deactivateSubscriptions(context) {}
        OrientationLock.lockPortraitIfNarrow(this)
    }

    override fun onPause() {
        super.onPause()
        // Hints are removed on every pause except one: startOnboardingIfNeeded clears the flag
        // before navigating away, that pause keeps the hints, and the flag is then reset.
        if (pauseClearEnabled) {
            clearHints()
        } else {
            pauseClearEnabled = true
        }
        // Uses the same isToolbarHidden/hide pairing as onBackPressed, so leaving the screen runs
        // the same hide() call as pressing back.
        if (toolbarAnimator.isToolbarHidden) {
            toolbarAnimator.hide()
        }
        OrientationLock.unlockOrientation(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachHeaderModules()
        attachWidgetModules()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        kampagnenBanner.refreshBanner()
    }

    /**
     * Returns true only in the toolbar case, after hide(). A demo session is logged out and locked
     * but still returns false, so default back handling continues.
     */
    override fun onBackPressed(): Boolean {
        return when {
            toolbarAnimator.isToolbarHidden -> {
                toolbarAnimator.hide()
                true
            }
            DemoSession.isLoggedIn() -> {
                DemoSession.logout2()
                DemoSession.lock()
                false
            }
            else -> {
                false
            }
        }
    }

    override fun onInstantiate() {
        onInstantiateModules()
        onInstantiateWidgets()
    }

    override fun onDelete() {
        onDeleteModules()
        onDeleteWidgets()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the framework attaches the returned root.
        binding = StartseiteBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startRatingFlow(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupToolbar must run first because later steps and callbacks read toolbarAnimator and
        // toolbarMenuConfigurator. Modules must be inflated before the scroll listener fires,
        // since updateStickyTotal force-unwraps the balance widget's view.
        setupToolbar()
        initMenuHost()
        inflateHeaderModules()
        inflateWidgetModules()
        setupScrollListener()
        setupProgressOverlay()

        // Onboarding is checked last, so pauseClearEnabled is already false before the pause
        // caused by starting onboarding.
        loadNavigationHints()
        startOnboardingIfNeeded()
    }

    private fun setupToolbar() {
        toolbarMenuConfigurator = ToolbarMenuConfigurator(
            context!!,
            binding.toolbarMenu.title,
            binding.toolbarMenu.itemContainer
        )
        toolbarAnimator = PopUpMenuAnimator(
            context,
            binding.toolbarContainer,
            binding.toolbarMenuContainer,
            binding.toolbarMenu.titleFrame,
            binding.toolbarMenu.itemContainer,
            binding.toolbarMenu.buttonClose,
            binding.clickPreventer
        )

        // The toolbar container stays GONE until this observer receives a non-null AccountChange.
        addFragmentCallback(ToolbarObserver(serviceRegistry.konten))
    }

    /**
     * Reads the hints carried by the activity's MainNavigation; either list may be null, and then
     * it is skipped.
     */
    private fun loadNavigationHints() {
        val navigation = Navigator.retrieveNavigation(
            requireActivity(),
            MainNavigation::class.java
        )
        if (navigation.serviceHinweise != null) {
            showServiceHints(navigation.serviceHinweise)
        }
        // The flag ensures session hints are added only on the first view creation, even though
        // service hints are added each time.
        if (navigation.hinweise != null && hinweiseNotShown) {
            showSessionHints(navigation.hinweise)
            hinweiseNotShown = false
        }
    }

    private fun startOnboardingIfNeeded() {
        val onboardingStorage = OnboardingStorage(context)
        // Launching onboarding pauses this fragment, so hint clearing is suppressed for that one
        // pause.
        if (!onboardingStorage.isOnboardingDone) {
            pauseClearEnabled = false
            Navigator.startNavigation(context, OnboardingNavigation())
        }
    }

    private fun initMenuHost() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu entries exist only while the view is
        // resumed and are removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_startseite, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns true for the two handled ids; any other id returns false so other
                // providers can handle it.
                when (menuItem.itemId) {
                    R.id.item_bankverbindung -> {
                        AnalyticsTracker.trackEvent(SettingsAction.Event.SwitchDraviVan)
                        Navigator.startNavigation(context, BankverbindungenNavigation())
                    }
                    R.id.item_logout -> {
                        AnalyticsTracker.trackEvent(SettingsAction.Event.Logout)
                        // Logout navigation runs for every session; a demo session is additionally
                        // logged out, locked and sent to the start navigation.
                        LogoutErrorAction.logoutAndNavigate(navigatorActivity!!)
                        if (DemoSession.isLoggedIn()) {
                            DemoSession.logout2()
                            DemoSession.lock()
                            Navigator.startNavigation(
                                context,
                                StartNavigation.createStartNavigation()
                            )
                        }
                    }
                    else -> return false
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupScrollListener() {
        // Fired on every scroll step, so the sticky total and the inline balance swap visibility
        // as soon as the balance widget leaves the visible area. The listener belongs to the scroll
        // view, so it goes with the view.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            updateStickyTotal(this)
        }

        // BalanceObserver copies the balance service's value into the sticky total's saldo view.
        val balance = balanceWidget.model.balance
        addFragmentCallback(BalanceObserver(balance, binding.gesamtsaldoSticky.saldo))
    }

    private fun setupProgressOverlay() {
        // The overlay watches both the campaign and balance services and stays visible while
        // either is still loading.
        val services = listOf<ObservableService<*>>(
            kampagnenBanner.viewModel.campaigns,
            balanceWidget.model.balance
        )
        addFragmentCallback(
            ProgressOverlayController(
                binding.progressOverlay,
                services
            )
        )
    }

    private fun clearHints() {
        // Removes every row in the container, both service hints and session hints.
        binding.securityContainer.removeAllViews()
    }

    private fun showServiceHints(sessionServiceHinweise: List<SessionServiceHinweis>) {
        // Service hints always get the warning icon and colour, and their delete button is GONE,
        // so the user cannot dismiss them.
        sessionServiceHinweise.forEach {
            val hintBinding = HintListItemBinding.inflate(
                layoutInflater, binding.securityContainer, false
            ).apply {
                hintImage.setImageDrawable(
                    VectorDrawableCompat.create(
                        resources, R.drawable.ic_hint_warning,
                        requireActivity().theme
                    )
                )

                hintTitle.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.warning))
                    text = HtmlFormatter.stripLineBreaks(it.titel)
                }

                hintMessage.text = HtmlFormatter.stripLineBreaks(it.beschreibung)

                deleteButton.visibility = View.GONE
            }

            binding.securityContainer.addView(hintBinding.root)
        }
    }

    private fun showSessionHints(sessionHinweise: List<SessionHinweis>) {
        val hinweisRegistry = HinweisRegistry(requireContext())

        // Each session hint is resolved through HinweisRegistry by id and parameter, then sorted
        // with HinweisComparator. The rows therefore follow the comparator's order, not the
        // incoming order.
        val hinweise = sessionHinweise.map {
            hinweisRegistry.getHinweis(it.id, it.parameter)
        }.sortedWith(HinweisComparator())

        hinweise.forEach {
            val hintBinding = HintListItemBinding.inflate(
                layoutInflater, binding.securityContainer, false
            ).apply hintItem@{
                // Security hints get the notification icon and warning colour; all other hints get
                // the info icon and the primary font colour.
                hintImage.setImageResource(
                    if (it.isSicherheitsHinweis) R.drawable.ic_notification_new else R.drawable.ic_info_new
                )
                hintTitle.apply {
                    setTextColor(ContextCompat.getColor(context, if (it.isSicherheitsHinweis) R.color.warning else R.color.font_primary))
                    text = HtmlFormatter.stripLineBreaks(it.title)
                }

                hintMessage.text = HtmlFormatter.stripLineBreaks(it.message)

                deleteButton.apply {
                    visibility = View.VISIBLE
                    // Dismissing removes only this row's view from the container.
                    setOnClickListener { onHintDismissed(this@HomeFragment, this@hintItem, it) }
                }
            }

            binding.securityContainer.addView(hintBinding.root)
        }
    }

    private fun onHintDismissed(
        fragment: HomeFragment,
        hintBinding: HintListItemBinding,
        view: View
    ) {
        fragment.binding.securityContainer.removeView(hintBinding.root)
    }

    /**
     * The token is requested only when none is stored and Play services are available. Once a
     * token has been saved, this method makes no further requests.
     */
    private fun requestPushToken() {
        val context = context
        val installationStore = InstallationStore(context)
        val storedToken = installationStore.firebaseToken
        // On devices without Play services nothing is requested, and the stored token stays null.
        if (storedToken == null && isGmsAvailable(context)) {
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener { task -> onPushTokenResult(this, task) }
        }
    }

    private fun onPushTokenResult(fragment: HomeFragment, task: Task<String>) {
        // A failed task stores nothing, so the token stays null and the next onResume asks again.
        if (!task.isSuccessful) {
            return
        }
        val firebaseToken = task.result
        val installationStore = InstallationStore(fragment.context)
        installationStore.firebaseToken = firebaseToken
    }

    /**
     * createView's result is force-unwrapped. Each view is added to the container and then handed
     * back through setView; updateStickyTotal later reads the balance widget's view with getView.
     */
    private fun inflateHeaderModules() {
        val container: ViewGroup = binding.headerContainer
        headerModules.forEach {
            val view = it.createView(layoutInflater, container)!!
            container.addView(view)
            it.setView(view)
        }
    }

    private fun inflateWidgetModules() {
        val container: ViewGroup = binding.widgetContainer
        widgetModules.forEach {
            val view = it.createView(layoutInflater, container)!!
            container.addView(view)
            it.setView(view)
        }
    }

    /**
     * Each module receives the host context and is registered with addFragmentCallback, the same
     * path the observers use.
     */
    private fun attachHeaderModules() =
        headerModules.forEach {
            it.context = context
            addFragmentCallback(it)
        }

    private fun attachWidgetModules() =
        widgetModules.forEach {
            it.context = context
            addFragmentCallback(it)
        }

    private fun initModules() {
        headerModules.apply {
            // The banner is added only when the release feature is available, while the balance
            // widget is always added, so headerModules holds one or two entries.
            if (FeatureFactory().createReleaseFeature().isAvailable()) {
                add(kampagnenBanner)
            }
            add(balanceWidget)
        }
    }

    private fun initWidgetModules() {
        widgetModules.add(KontoListFragment())
    }

    /**
     * onDelete and onInstantiate forward to the modules' onViewDestroyed and onViewReady, header
     * modules first, then widgets.
     */
    private fun onDeleteModules() = headerModules.forEach(BaseFragment2::onViewDestroyed)

    private fun onInstantiateModules() = headerModules.forEach(BaseFragment2::onViewReady)

    private fun onDeleteWidgets() = widgetModules.forEach(BaseFragment2::onViewDestroyed)

    private fun onInstantiateWidgets() = widgetModules.forEach(BaseFragment2::onViewReady)

    private inner class ToolbarObserver(
        observableService: ObservableService<AccountChange?>
    ) : ObservableStateHandler<AccountChange?>(observableService, true) {

        // Errors and progress both hide the toolbar; only a non-null result shows it again.
        override fun onError(appError: AppError?) {
            binding.toolbarContainer.visibility = View.GONE
        }

        override fun onProgress(progress: Boolean) {
            binding.toolbarContainer.visibility = View.GONE
        }

        // A null result hides the toolbar, just as an error does.
        override fun onResult(appKonten: AccountChange?) {
            if (appKonten == null) {
                hideLoading()
            } else {
                onAppKontenLoaded(appKonten)
            }
        }

        private fun onAppKontenLoaded(appKonten: AccountChange) {
            // The account list feeds AccountAppFeatures, from which PopoverMenuFactory builds the
            // five sections bound to the toolbar buttons.
            val kontenListen = kontoList(appKonten)

            binding.toolbarContainer.visibility = View.VISIBLE

            bindToolbarButtons(
                PopoverMenuFactory.createMenu(
                    context,
                    AccountAppFeatures(kontenListen)
                )
            )
            bindClickHandlers()
        }

        private fun bindToolbarButtons(toolbarButtons: NavigationItems) {
            val binding = getBinding(this@HomeFragment)
            bindToolbarButton(binding.toolbar.bankverbindungenView, toolbarButtons.bankAccounts)
            bindToolbarButton(binding.toolbar.kontaktView, toolbarButtons.contact)
            bindToolbarButton(binding.toolbar.torsafenView, toolbarButtons.transfer)
            bindToolbarButton(binding.toolbar.bargeldView, toolbarButtons.cash)
            bindToolbarButton(binding.toolbar.einstellungenView, toolbarButtons.settings)
        }

        private fun bindToolbarButton(toolbarButtonView: View, toolbarMenuList: MenuSection) {
            // A button whose section has zero items is GONE; for example, an empty settings
            // section hides einstellungenView. Any non-empty section shows its button and opens
            // that section when tapped.
            toolbarButtonView.visibility =
                if (toolbarMenuList.items.isEmpty()) View.GONE else View.VISIBLE

            toolbarButtonView.setOnClickListener {
                onToolbarButtonClicked(toolbarMenuList)
            }
        }

        private fun onToolbarButtonClicked(toolbarMenuList: MenuSection) {
            onToolbarMenuSelected(toolbarMenuList)
        }

        private fun onToolbarMenuSelected(toolbarMenuList: MenuSection) {
            // The configurator rebinds title and items before show(), and renderItems clears the
            // old rows, so the menu never shows the previous section's entries.
            getMenuConfigurator(this@HomeFragment).bind(toolbarMenuList)
            getToolbarAnimator(this@HomeFragment).show()
        }

        private fun bindClickHandlers() {
            // Tapping the backdrop container or the close button has the same effect: closeToolbar
            // calls hide().
            val _this = this@HomeFragment

            getBinding(_this).toolbarMenuContainer.setOnClickListener(::onCloseClicked)

            getBinding(_this).toolbarMenu.buttonClose
                .setOnClickListener(::onBackButtonClicked)
        }

        private fun onCloseClicked(view: View) {
            closeToolbar()
        }

        private fun onBackButtonClicked(view: View) {
            closeToolbar()
        }

        private fun closeToolbar() {
            getToolbarAnimator(this@HomeFragment).hide()
        }

        private fun hideLoading() {
            binding.toolbarContainer.visibility = View.GONE
        }
    }

    private companion object {

        private fun getBinding(fragment: HomeFragment): StartseiteBinding {
            return fragment.binding
        }

        private fun getToolbarAnimator(fragment: HomeFragment): PopUpMenuAnimator {
            return fragment.toolbarAnimator
        }

        private fun getMenuConfigurator(
            fragment: HomeFragment
        ): ToolbarMenuConfigurator {
            return fragment.toolbarMenuConfigurator
        }
    }

    /**
     * Example: when ScrollHelper reports the balance widget above the visible area, the sticky
     * total becomes VISIBLE while the shadow and inline widget become INVISIBLE; otherwise it is
     * the reverse. INVISIBLE keeps the widget's layout space, so the content below does not shift.
     */
    private fun updateStickyTotal(homeFragment: HomeFragment) {
        val scrollView = homeFragment.binding.scrollView
        val balanceWidgetView = homeFragment.balanceWidget.getView()
        // getView is force-unwrapped, which is valid only after inflateHeaderModules has set the
        // balance widget's view.
        val isAboveVisibleArea = ScrollHelper.isAboveVisibleArea(scrollView, balanceWidgetView!!)

        homeFragment.binding.gesamtsaldoSticky.root.visibility =
            if (isAboveVisibleArea) View.VISIBLE else View.INVISIBLE

        homeFragment.binding.topShadow.root.visibility =
            if (isAboveVisibleArea) View.INVISIBLE else View.VISIBLE

        homeFragment.balanceWidget.getView()!!.visibility =
            if (isAboveVisibleArea) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Combines one visibility presenter per service, and each of them calls the shared updater.
     * The init block sets the overlay's first state before any callback arrives.
     */
    private class ProgressOverlayController(
        progressOverlayUpdater: ProgressOverlayUpdater,
        observableServices: List<ObservableService<*>>
    ) : CompositePresenter(
        createObserverList(progressOverlayUpdater, observableServices)
    ) {

        /**
         * Runs once when the controller is created, so the overlay reflects the services' current
         * loading state immediately.
         */
        init {
            progressOverlayUpdater.update()
        }

        constructor(
            progressOverlay: View,
            observableServices: List<ObservableService<*>>
        ) : this(
            ProgressOverlayUpdater(progressOverlay, observableServices),
            observableServices
        )

        private companion object ObserverFactory {

            fun createObserverList(
                progressOverlayUpdater: ProgressOverlayUpdater,
                observableServices: List<ObservableService<*>>
            ): List<FragmentCallback> {
                // The unchecked cast to Any? lets a single anonymous presenter type wrap services
                // of any value type.
                val observers: MutableList<FragmentCallback> = ArrayList(observableServices.size)

                observableServices.forEach { observableService ->
                    observers.add(
                        @Suppress("UNCHECKED_CAST")
                        object : ObservableVisibilityPresenter<Any?>(observableService as ObservableService<Any?>) {

                            override fun show(observable: BaseObservable) {
                                progressOverlayUpdater.update()
                            }
                        }
                    )
                }

                return observers
            }
        }
    }

    private class ProgressOverlayUpdater(
        private val progressOverlay: View,
        private val observableServices: List<ObservableService<*>>
    ) {

        // Once every service has finished loading, the overlay stays hidden.
        private var allLoaded = false

        /**
         * Example: if campaigns is loading and balance is done, the overlay is VISIBLE. When both
         * are done, allLoaded latches and the overlay becomes INVISIBLE. A later reload that sets
         * isLoading again still leaves it INVISIBLE.
         */
        fun update() {
            when {
                allLoaded -> progressOverlay.visibility = View.INVISIBLE
                allServicesLoaded() -> {
                    allLoaded = true
                    progressOverlay.visibility = View.INVISIBLE
                }
                else -> progressOverlay.visibility = View.VISIBLE
            }
        }

        /**
         * With an empty service list this returns true at once, so the overlay is hidden on the
         * first update.
         */
        private fun allServicesLoaded(): Boolean {
            for (observableService in observableServices) {
                if (observableService.isLoading) {
                    return false
                }
            }

            return true
        }
    }

    /**
     * One instance renders whichever menu section a toolbar button selects into the shared title
     * view and item container.
     */
    private class ToolbarMenuConfigurator(
        private val context: Context,
        private val titleView: TextView,
        private val itemContainer: ViewGroup
    ) {

        fun bind(list: MenuSection) {
            setTitle(list.titleRes)
            renderItems(list.items)
        }

        private fun setTitle(@StringRes titleRes: Int) {
            titleView.setText(titleRes)
        }

        private fun renderItems(items: List<ToolbarMenuItem>) {
            // Clearing first keeps consecutive binds from stacking rows from different sections.
            itemContainer.removeAllViews()

            items.forEach {
                itemContainer.addView(createItemView(it))
            }
        }

        private fun createItemView(item: ToolbarMenuItem): View {
            val binding = UntermenuItemBinding.inflate(
                LayoutInflater.from(context), itemContainer,
                false
            ).apply {
                text.setText(item.text)
                icon.setImageResource(item.icon)
                // A badge is attached to the icon only for items that carry an attachListener.
                val attachListener = item.attachListener
                if (attachListener != null) {
                    PopoverBadgeHelper.attach(icon, attachListener)
                }
            }

            // A click runs the item's action with the configurator's context; this listener does
            // not hide the menu itself.
            binding.root.setOnClickListener { onItemClicked(item, this@ToolbarMenuConfigurator, it) }

            return binding.root
        }

        private fun onItemClicked(item: ToolbarMenuItem, menuConfigurator: ToolbarMenuConfigurator, view: View) {
            item.performAction(menuConfigurator.context)
        }
    }
}

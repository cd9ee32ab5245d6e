/*
 * Shows the user's accounts in a grouped, expandable list inside a swipe-to-refresh screen. The
 * init block joins a KontenLoader to a new KontenStore and the user cache's settings. setView then
 * binds the views, registers a KontenLoadCallback on the store's holder, sets the listeners and
 * starts a load if there is no result yet. When results arrive, the callback rebinds the adapter
 * and restores each group's saved expanded or collapsed state, and expand and collapse events
 * write that state back through GroupStateRepository. Expanding a group may scroll the screen so
 * its children come into view.
 */
package konto.list

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.accountgroups.GroupState
import app.accountgroups.GroupStateRepository
import app.account.menu.buildAccountMenu
import app.binding.AccountWidgetBinding
import app.dialogs.showBottomSheet
import app.events.EventType
import app.events.ReloadListener
import app.fragment.LifecycleFragment
import app.konto.display.AccountGroupDisplay
import app.konto.display.AppAccountsView
import app.konto.display.BankAccountDisplay
import app.presentation.SwipeRefreshPresenter
import app.ui.views.getScreenLocation
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.core.util.Refreshable
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.feature.konto.presentation.liste.KontoListenNavigation
import de.prirovik.ihb.bankingapp.feature.konto.presentation.share.KontoShareNavigation
import de.prirovik.ihb.mobile.app.R
import app.result.ResultHolder
import kotlin.math.min

class KontoListFragment : LifecycleFragment(), Refreshable {

  /**
   * Set in createView; because it is lateinit, reading it before that throws.
   */
  private lateinit var binding : AccountWidgetBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
       binding = AccountWidgetBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Both are looked up in the activity, not in this fragment's view, so they stay null if the
     * host layout lacks those ids.
     */
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var scrollView: ScrollView? = null
    private lateinit var listAdapter: KontoListAdapter
    private  val kontenStore = KontenStore()

    private val presenter : KontenLoader
    private val kontostandTracker : ReloadListener
    private val expansionStore : GroupStateRepository

    /**
     * Runs at construction, before any view exists. Both !! need a user cache and an active user,
     * or construction throws NullPointerException.
     */
    init {
        val app = App

        presenter = KontenLoader(kontenStore, app.settings.getUserCache()!!.userSettings)

        // Gets this fragment as its Refreshable and is registered with App.NOTIFICATION only
        // between onViewReady and onViewDestroyed.
        kontostandTracker = ReloadListener(EventType.Kontostand,this)

        expansionStore = GroupStateRepository(app.ownerStore.getActiveUser()!!.id)
    }

    override fun onViewReady() {
        App.NOTIFICATION.addListener(kontostandTracker)
    }

    override fun onViewDestroyed() {
        App.NOTIFICATION.removeListener(kontostandTracker)
    }

    override fun onCreate() {
        super.onCreate()

        listAdapter = KontoListAdapter(context)
    }

    override fun setView(view: View) {
        super.setView(view)

        // bindViews must run before startLoading, which dereferences swipeRefresh with !!. Loading
        // is triggered last, after the callback and listeners are in place.
        bindViews()
        startLoading()
        setupListeners()

         loadKontenIfNeeded()
    }

    override fun refresh() {
        // The retry button ends here and reloads cached data; pull-to-refresh instead goes through
        // refreshKonten in KontenLoadCallback.
        presenter.reload()
    }

    private fun bindViews() {
        val activity = activity

        scrollView = activity?.findViewById(R.id.scrollview)
        swipeRefresh = activity?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.apply {
            setProgressViewOffset(true,0,DeviceUtils.dpToPx(64f))
        }

        binding.listView.setAdapter(listAdapter)
    }

    private fun startLoading() {
        val ctx = context
        // Requires swipe_refresh in the activity layout; without it this line throws.
        addFragmentCallback(KontenLoadCallback(ctx,binding.widgetLoginFlipper,kontenStore.konten,swipeRefresh!!))
    }

    private fun setupListeners() {
        binding.widgetLoginFlipper.setOnRetryClickListener {
            refresh()
        }

        listAdapter.setGroupClickListener { listPosition, toggleView ->
            val listView = binding.listView
            // The scroll is measured before the toggle, from the group row's current screen
            // position, and applied only when the group expands.
            val action = createScrollAction(listPosition, toggleView)
            val isExpanded = listView.isGroupExpanded(listPosition)
            if (isExpanded) {
                listView.collapseGroup(listPosition)
            } else if (!isExpanded) {
                listView.expandGroup(listPosition)
                action()
            }
        }

        val listView = binding.listView

        // These fire for user taps and for the expandGroup and collapseGroup calls in onLoaded,
        // and they save the group's state each time.
        listView.setOnGroupExpandListener { position ->
            expansionStore.expandGroup(listAdapter.getGroup(position))
        }
        listView.setOnGroupCollapseListener { position ->
            expansionStore.collapseGroup(listAdapter.getGroup(position))
        }

        // Returning true marks the click as handled; other child types return false and are left
        // to the list's default handling.
        listView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            when (val child = listAdapter.getChild(groupPosition, childPosition)) {
                is BankAccountDisplay -> {
                    Navigator.startNavigation(listView.context, KontoListenNavigation(child))
                    true
                }
                else -> false
            }
        }
        // Only child rows react to a long press; the packed position is split into group and child
        // indexes to find the account.
        listView.setOnItemLongClickListener { _, _, _, packedPosition ->
            when (ExpandableListView.getPackedPositionType(packedPosition)) {
                ExpandableListView.PACKED_POSITION_TYPE_CHILD -> {
                    val groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition)
                    val childPosition = ExpandableListView.getPackedPositionChild(packedPosition)
                    when (val child = listAdapter.getChild(groupPosition, childPosition)) {
                        is BankAccountDisplay -> {
                            showShareMenu(child)
                            true
                        }
                        else -> false
                    }
                }
                else -> false
            }
        }
    }

    /**
     * Sizes are read now, while the group is still collapsed. The returned lambda posts the scroll
     * to the main looper, so it runs after the current click handling has returned.
     */
    private fun createScrollAction(groupPosition: Int, groupView: View): () -> Unit {
        val ctx = context
        val heightStatusActionBar = DeviceUtils.getDimensionPx(ctx, R.dimen.height_statusaction_bar)
        val heightNavigationBar = DeviceUtils.getDimensionPx(ctx, R.dimen.height_navigation_bar)
        val screenHeight = DeviceUtils.getScreenBounds(ctx).height()

        val groupViewPosition = groupView.getScreenLocation().y
        // Row, total-balance header and toolbar heights are fixed dp values, not measured from
        // views.
        val childViewHeight = DeviceUtils.dpToPx(60f)
        val gesamtsaldoHeight = DeviceUtils.dpToPx(48f)
        val toolbarHeight = DeviceUtils.dpToPx(60f)

        val scrollValue = computeScrollOffset(groupViewPosition, childViewHeight, heightStatusActionBar,
            heightNavigationBar, gesamtsaldoHeight, toolbarHeight,screenHeight, listAdapter.getGroups()[groupPosition].accounts.size)

        return {
            // Zero means the children already fit, so no scroll is posted.
            if (scrollValue > 0) {
                Handler(Looper.getMainLooper()).post {
                    scrollView?.smoothScrollBy(0, scrollValue)
                }
            }
        }
    }


    private fun showShareMenu(b : BankAccountDisplay) {
        val sheet = buildAccountMenu(
            b,
            onShare = {
                Navigator.startNavigation(context, KontoShareNavigation(b.iban))
            },
            onCopy = {
                DeviceUtils.copyIban(b.iban,context)
            }
        )

        showBottomSheet(context, sheet)
    }

    private fun List<AccountGroupDisplay>.toExpansionPairs() : List<Pair<Int,GroupState>> {
        // The position is the index in the returned list, so this relies on getGroupStates giving
        // one entry per group, in the same order.
        return expansionStore.getGroupStates(this).mapIndexed { position,group ->  position to group.second}
    }

    // Scroll distance needed to show the expanded group's children when they don't fit below it, else 0
    private fun computeScrollOffset(
        groupViewPosition : Int,
        childViewHeight : Int,
        statusActionBarHeight : Int,
        navigationBarHeight : Int,
        gesamtsaldoHeight : Int,
        toolbarHeight : Int,
        screenHeight : Int,
        groupChildCount : Int) : Int {
        val groupHeight = childViewHeight * groupChildCount
        // trueY is how far the group row sits below the header area; scrolling more would push the
        // group row itself off screen, hence the min cap.
        val trueY = groupViewPosition - gesamtsaldoHeight - statusActionBarHeight

        // Space left between the group row and the toolbar plus navigation bar.
        val scrollToEndValue = screenHeight - groupViewPosition - toolbarHeight - navigationBarHeight

        // Example: 3 children at 150 give groupHeight 450. With the row at 1500, header 120 and
        // status bar 200, trueY is 1180. Screen 2000, toolbar 150 and navigation 100 leave 250.
        // Since 450 is at least 250, the result is min(1180, 450) = 450.
        return if (groupHeight >= scrollToEndValue && trueY > 0) {
            min(trueY, groupHeight)
        } else {
            0
        }
    }

    private fun loadKontenIfNeeded() {
        presenter.loadIfNeeded()
    }

    private fun refreshKonten() {
        presenter.refresh()
    }

    inner class KontenLoadCallback(
        ctx: Context,
        flipper: ServiceViewFlipper,
        holder: ResultHolder<AppAccountsView>,
        layout: SwipeRefreshLayout
    ) : SwipeRefreshPresenter<AppAccountsView>(ctx, flipper, holder, layout) {

        override fun onRefresh() {
            refreshKonten()
        }

        override fun onLoaded(result: AppAccountsView) {
            super.onLoaded(result)

            // The adapter is bound before the expansion state is restored, because expandGroup
            // needs the groups to exist in the adapter.
            listAdapter.bindKonten(result)

            val listView = binding.listView

            result.groups.toExpansionPairs()
                .forEach { (groupPosition, state) ->
                    val isExpanded = state == GroupState.Expanded
                    val isCurrentlyExpanded = listView.isGroupExpanded(groupPosition)
                    // Groups that are already in their saved state are skipped.
                    if (isCurrentlyExpanded == isExpanded) return@forEach
                    // Any other GroupState leaves the group as it is.
                    when (state) {
                        GroupState.Expanded -> {
                            listView.expandGroup(groupPosition)
                        }
                        GroupState.Collapsed -> {
                            listView.collapseGroup(groupPosition)
                        }
                        else -> {}
                    }
                }

        }
    }


}

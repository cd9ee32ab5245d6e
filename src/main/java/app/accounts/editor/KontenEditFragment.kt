/*
 * Shows the user's account groups and their accounts as one drag-sortable list, where groups and
 * accounts can be renamed and accounts hidden or shown. On first start the KontenSubscriber loads
 * from the cache. Each result passes as a copy into model.accountEvents, where KontenResultLoader
 * picks it up and replaces the adapter's list. Rename dialogs, the hide toggle and drops change
 * the shown item in place, save it through the repository for that kind of change, and redraw the
 * list. The drag listener records the start position in a shared reference that DragCallback reads
 * to judge drops.
 */
package app.accounts.editor

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.woxthebox.draglistview.DragListView
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.mobile.app.R
import app.accountgroups.GroupRepository
import app.accountgroups.KontoGroupRepository
import app.accountgroups.KontoOrderRepository
import app.accountgroups.KontoRepository
import app.analytics.AnalyticsTracker
import app.binding.FragmentKontenBearbeitenBinding
import app.konto.display.AccountChange
import app.konto.display.AccountGroup
import app.konto.display.AccountItem
import app.presentation.ServiceViewFlipperPresenter
import app.result.ResultHolder
import app.region.SettingsAction
import java.util.UUID
import kotlin.jvm.internal.Ref

class KontenEditFragment : CallbackFragment() {
    /**
     * Shared by the presenter and KontenResultLoader: the presenter's callback writes results into
     * its accountEvents holder, which the loader observes.
     */
    private val model: AccountEvents = AccountEvents()

    private lateinit var binding: FragmentKontenBearbeitenBinding
    private lateinit var listAdapter: AccountEditAdapter
    private val presenter: KontenSubscriber
    private val kontoGroupRepository: GroupRepository
    private val kontoRepository: KontoRepository
    private val kontoOrderRepository: KontoOrderRepository
    private val kontoVisibilityRepository: KontoGroupRepository

    /**
     * Runs at construction, so a user cache and an active user must already exist; a null from
     * either throws at the !! before any view is created. All four repositories are keyed by that
     * user's id.
     */
    init {
        presenter = KontenSubscriber(this.model, App.settings.getUserCache()!!.userSettings)

        val user: User? = App.ownerStore.getActiveUser()
        val id: UUID = user!!.id
        kontoGroupRepository = GroupRepository(id)
        kontoRepository = KontoRepository(id)
        kontoOrderRepository = KontoOrderRepository(id)
        kontoVisibilityRepository = KontoGroupRepository(id)
    }

    private fun showRenameKontoGroupDialog(kontoGroup: AccountGroup) {
        val kontoGroup_defaultBezeichnung: String? = kontoGroup.originalName
        val kontoGroup_bezeichnung: String? = kontoGroup.name
        // A null custom name becomes an empty field, so the original name shows through as the
        // hint; otherwise the field is prefilled with the current name.
        val kontoGroup_hint: String? = if (kontoGroup_bezeichnung != null) kontoGroup_bezeichnung else ""

        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_kontobearbeiten_bezeichnung, null)
        val editBezeichnung: EditText = dialogView.findViewById(R.id.bezeichnung)
        editBezeichnung.hint = kontoGroup_defaultBezeichnung
        editBezeichnung.setText(kontoGroup_hint)
        // Puts the cursor after the prefilled text, so typing appends to it.
        editBezeichnung.setSelection(editBezeichnung.length())

        AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(getString(R.string.kontenbearbeiten_bankverbindung_umbenennen_title, kontoGroup_defaultBezeichnung))
                .setMessage(R.string.kontenbearbeiten_bankverbindung_umbenennen_message)
                .setPositiveButton(R.string.kontenbearbeiten_bankverbindung_umbenennen_button_positive) { dialog: DialogInterface?, which: Int -> renameKontoGroup(kontoGroup, editBezeichnung.text.toString()) }
                .setNegativeButton(R.string.kontenbearbeiten_bankverbindung_umbenennen_button_negative, null)
                .show()
    }

    private fun renameKontoGroup(kontoGroup: AccountGroup, bezeichnung: String) {
        AnalyticsTracker.trackEvent(SettingsAction.Event.BankConnections.Rename)

        // The adapter already holds this group object, so changing it in place is what makes the
        // new name show; the save persists it, and notifyDataSetChanged redraws every row.
        kontoGroup.name = bezeichnung
        kontoGroupRepository.saveGroup(kontoGroup)
        listAdapter.notifyDataSetChanged()
    }

    private fun renameKonto(konto: AccountItem, bezeichnung: String, kontoGroup: AccountGroup) {
        AnalyticsTracker.trackEvent(SettingsAction.Event.Account.Rename)

        konto.label = bezeichnung
        kontoRepository.saveKontoInGroup(konto, kontoGroup)
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Same flow as the group dialog, with the account's description as hint and title and its
     * label as the prefilled text.
     */
    private fun showRenameKontoDialog(konto: AccountItem, kontoGroup: AccountGroup) {
        val konto_defaultBezeichnung: String? = konto.description
        val konto_bezeichnung: String? = konto.label
        val konto_hint: String? = if (konto_bezeichnung != null) konto_bezeichnung else ""

        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_kontobearbeiten_bezeichnung, null)
        val editBezeichnung: EditText = dialogView.findViewById(R.id.bezeichnung)
        editBezeichnung.hint = konto_defaultBezeichnung
        editBezeichnung.setText(konto_hint)
        editBezeichnung.setSelection(editBezeichnung.length())

        AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(getString(R.string.kontenbearbeiten_konto_umbenennen_title, konto_defaultBezeichnung))
                .setMessage(R.string.kontenbearbeiten_konto_umbenennen_message)
                .setPositiveButton(R.string.kontenbearbeiten_konto_umbenennen_button_positive) { dialog: DialogInterface?, which: Int -> renameKonto(konto, editBezeichnung.text.toString(), kontoGroup) }
                .setNegativeButton(R.string.kontenbearbeiten_konto_umbenennen_button_negative, null)
                .show()
    }

    override fun onFirstStart() {
        super.onFirstStart()
        this.startPresenter()
    }

    /**
     * Pausing calls presenter.reload, which asks the cache to reprocess rather than starting a new
     * load.
     */
    override fun onPause() {
        super.onPause()
        this.stopPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.listAdapter = AccountEditAdapter()
        this.listAdapter.setGroupEditListener { kontoGroup: AccountGroup ->
            showRenameKontoGroupDialog(kontoGroup)
        }
        this.listAdapter.setChildEditListener { konto: AccountItem, kontoGroup: AccountGroup ->
            showRenameKontoDialog(konto, kontoGroup)
        }
        // Both the local flag and the stored state are flipped, so the shown and saved visibility
        // change together; a second tap flips both back.
        this.listAdapter.setChildHideListener { konto: AccountItem, kontoGroup: AccountGroup ->
            konto.selected = !konto.selected
            kontoVisibilityRepository.toggleKontoInGroup(konto, kontoGroup)
            listAdapter.notifyDataSetChanged()
        }

        binding.listView.setAdapter(this.listAdapter, false)
        binding.listView.setDragEnabled(true)
        binding.listView.setScrollingEnabled(true)
        // Rows move only up and down.
        binding.listView.setCanDragHorizontally(false)
        binding.listView.setLayoutManager(LinearLayoutManager(binding.listView.context))
        binding.listView.setCustomDragItem(AccountDragItem(binding.listView.context))
        binding.listView.recyclerView.addItemDecoration(
                DividerItemDecoration(binding.listView.context, DividerItemDecoration.VERTICAL)
                        .apply { setDrawable(ContextCompat.getDrawable(binding.listView.context, R.drawable.shape_divider)!!) }
        )

        // Position of the item currently being dragged, used to decide where it may be dropped
        val sortPositionRef: Ref.ObjectRef<Int> = Ref.ObjectRef()
        binding.listView.setDragListListener(object : DragListView.DragListListener {
            override fun onItemDragging(itemPosition: Int, x: Float, y: Float) {}

            // Read by DragCallback.canDropItemAtPosition for each candidate drop position during
            // the drag.
            override fun onItemDragStarted(position: Int) {
                sortPositionRef.element = position
            }

            override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                // A drop back at its start, for example from 4 to 4, changes nothing, so it is
                // neither tracked nor saved.
                if (fromPosition == toPosition) return

                AnalyticsTracker.trackEvent(SettingsAction.Event.Account.Sort)

                // moveChild gets both positions, e.g. 2 and 5; only when it returns a group is
                // that group's account order saved, and a null result saves nothing.
                val kontoGroup: AccountGroup? = listAdapter.itemList.moveChild(fromPosition, toPosition)
                if (kontoGroup != null) kontoOrderRepository.saveKontoOrder(kontoGroup)
            }
        })

        // Gets the same reference the listener fills, which is how drop checks know which row is
        // being dragged.
        binding.listView.setDragListCallback(DragCallback(sortPositionRef, this))

        val context: Context = requireContext()
        // Registered after listAdapter is created because onLoaded writes straight into it; it
        // listens on the same accountEvents holder the presenter feeds.
        addFragmentCallback(KontenResultLoader(this, context, binding.viewFlipper, this.model.accountEvents))

        // Retry repeats the initial load.
        binding.viewFlipper.setOnRetryClickListener { this.startPresenter() }
    }

    private fun startPresenter() {
        presenter.load()
    }

    private fun stopPresenter() {
        presenter.reload()
    }

    override fun getEventName(): SettingsAction.Destination.EditBankConnections {
        return SettingsAction.Destination.EditBankConnections
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.kontenbearbeiten_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKontenBearbeitenBinding.inflate(inflater, container, false)
        return binding.root
    }

    private class KontenResultLoader(private val fragment: KontenEditFragment, context: Context, flipper: ServiceViewFlipper, resultHolder: ResultHolder<AccountChange>)
        : ServiceViewFlipperPresenter<AccountChange>(context, flipper, resultHolder) {
        /**
         * Each result replaces the adapter's whole list with the groups flattened into one
         * sequence of rows.
         */
        override fun onLoaded(result: AccountChange) {
            fragment.listAdapter.setItemList(result.groups.flattenGroups())
        }
    }

    private class DragCallback(private val sortPositionRef: Ref.ObjectRef<Int>, private val fragment: KontenEditFragment) : DragListView.DragListCallback {
        /**
         * Any row may be lifted; limits apply only to where it may land.
         */
        override fun canDragItemAtPosition(dragPosition: Int): Boolean {
            return true
        }

        override fun canDropItemAtPosition(dropPosition: Int): Boolean {
            // Until the first drag has started the reference is null, and every drop is refused.
            return if (sortPositionRef.element == null) false else {
                // Both lookups assume the positions lie within the adapter's list, and a null item
                // throws at the !!. isDragAllowed then decides from the dragged and target items
                // alone.
                val dragItem: ListItem = fragment.listAdapter.itemList.get(sortPositionRef.element!!)!!
                val dropItem: ListItem = fragment.listAdapter.itemList.get(dropPosition)!!
                isDragAllowed(dragItem, dropItem)
            }
        }
    }
}

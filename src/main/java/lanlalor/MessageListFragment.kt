/*
 * Shows one kind of message (drafts, outbox or inbox), chosen by the navigation read in onCreate.
 * Loads, mark-as-read and deletions go through MessageActions, which is given the shared model.
 * MessagesLoadCallback watches the model's message holder and fills the list through showMessages,
 * and DeleteMessageCallback shows progress while a bulk delete runs. Loads come from the first
 * start, the retry button and a notification listener kept between onInstantiate and onDelete. A
 * long press starts an action mode for deleting several messages, or for editing or replying to
 * exactly one.
 */
package lanlalor

import app.solnonor.nachrichten.MessageListAdapter
import android.content.Context
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.binding.FragmentNachrichtenuebersichtBinding
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.view.ServiceEmptyViewFlipper
import de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachricht.details.NachrichtDetailsNavigation
import de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachricht.schreiben.NachrichtSchreibenNavigation
import de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachrichten.NachrichtenNavigation
import de.prirovik.ihb.bankingapp.json.KukoNachrichtDetails
import de.prirovik.ihb.bankingapp.json.KukoNachrichtId
import de.prirovik.ihb.bankingapp.json.KukoNachrichten
import de.prirovik.ihb.bankingapp.json.KukoNachrichtenart
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.mobile.app.R
import app.di.FeatureServices
import app.events.BaseEventListener
import app.events.EventType
import app.presentation.ObservableRequestPresenter
import app.presentation.ServiceListPresenter
import app.result.ResultHolder
import app.region.SettingsAction

class MessageListFragment :
        BindingFragment() {

    private lateinit var binding: FragmentNachrichtenuebersichtBinding
    /**
     * Set in onCreate; the title, event name, every load and the action-mode rules all read its
     * nachrichtenArt.
     */
    private lateinit var navigation: NachrichtenNavigation
    /**
     * Created in initViews. showMessages, the action-mode callbacks and getCheckedMessageIds all
     * read it.
     */
    private lateinit var listAdapter: MessageListAdapter
    /**
     * Holds the result holders for the message list and the bulk delete; MessageActions is given
     * this model, and the callbacks in initPresenters watch its holders.
     */
    private val model = MessageModel()
    /**
     * Built at construction with the message facade from the feature services.
     */
    private val presenter =
            MessageActions(model, FeatureServices.instance.solnonorFacade())
    /**
     * Any event of type Nachricht reloads the current kind, so the list follows changes made on
     * other screens.
     */
    private val refreshCallback:BaseEventListener = object :BaseEventListener(EventType.Nachricht){
        override fun onEvent() {
            // Reloads the same kind as the first load, and the result reaches the list through
            // MessagesLoadCallback.
            presenter.loadMessages(navigation.nachrichtenArt)
        }
    }

    /**
     * The when is exhaustive over the kinds, so a new kind will not compile until a title is added
     * here and in getEventName.
     */
    override fun getDisplayTitle(): String {
        return when (navigation.nachrichtenArt) {
            KukoNachrichtenart.ENTWURF -> getString(R.string.kontakt_solnonor_nachrichtenuebersicht_entwuerfe_title)
            KukoNachrichtenart.ANFRAGE -> getString(R.string.kontakt_solnonor_nachrichtenuebersicht_ausgang_title)
            KukoNachrichtenart.ANTWORT -> getString(R.string.kontakt_solnonor_nachrichtenuebersicht_eingang_title)
        }
    }

    /**
     * Maps one to one onto the same three kinds as the title: drafts, outbox and inbox.
     */
    override fun getEventName(): SettingsAction.Destination {
        return when (navigation.nachrichtenArt) {
            KukoNachrichtenart.ENTWURF -> SettingsAction.Destination.Drafts
            KukoNachrichtenart.ANFRAGE -> SettingsAction.Destination.Outbox
            KukoNachrichtenart.ANTWORT -> SettingsAction.Destination.Inbox
        }
    }

    override fun initActions() {
        binding.viewFlipper.setOnRetryClickListener {
            // After a failed load, the flipper's retry button repeats the load for the same kind.
            presenter.loadMessages(navigation.nachrichtenArt)
        }

        // The long-press selection is wired together with the other actions, on the same list
        // view.
        setupMultiChoice()
    }

    override fun initPresenters() {
        // Only non-empty results reach showMessages; the empty and error states are left to the
        // flipper through ServiceListPresenter.
        addFragmentCallback(MessagesLoadCallback(context, binding.viewFlipper, model.messages))
        // Only bulk deletion is tied to a progress presenter here; the deletion then refreshes the
        // list through the event listener, if that event is sent.
        addFragmentCallback(DeleteMessageCallback(navigatorActivity!!,model.bulkDeleteResult))
    }

    override fun initViews() {
        // One adapter for the fragment's lifetime; every result replaces its items through
        // setItems.
        listAdapter = MessageListAdapter(context)
        binding.listView.adapter = listAdapter
        // The flipper shows this text when the loaded list is empty.
        binding.viewFlipper.setEmptyText(R.string.kontakt_solnonor_nachrichtenuebersicht_emptytext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads nachrichtenArt, because the lateinit property throws when
        // read early.
        navigation = Navigator.retrieveNavigation(this, NachrichtenNavigation::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNachrichtenuebersichtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle and RESUMED, so the add item exists only while this view is
        // resumed and is removed with it.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_nachrichtenuebersicht, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_nachrichtenuebersicht_add -> {
                        // Opens an empty editor and returns true, so the item counts as handled.
                        openNewMessage();
                        return true
                    }
                }
                // Returning false leaves other items to the other menu providers and the activity.
                return false
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    protected fun showMessages(result: KukoNachrichten) {
        // The listener captures this result, so positions map into the same list handed to the
        // adapter below. Both must be built from the same result, or clicks open the wrong
        // message.
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            val messageDetails = result.nachrichtDetails[position]
            // The mark-as-read request is sent only for unread messages, while the details open in
            // either case.
            if (!messageDetails.gelesen) {
                presenter.markAsRead(messageDetails.id)
            }
            // The details screen receives the whole message object from the list, not just its id.
            Navigator.startNavigation(context, NachrichtDetailsNavigation(messageDetails))
        }
        // toMutableList hands the adapter a new list, so changes in the adapter do not touch the
        // result's own list.
        listAdapter.setItems(result.nachrichtDetails.toMutableList())
    }

    private fun openNewMessage() {
        // Without a message the editor opens empty, for a new message.
        Navigator.startNavigation(context, NachrichtSchreibenNavigation())
    }

    private fun openDraftEditor(nachrichtDetails: KukoNachrichtDetails) {
        // Edit and reply both come here, so the editor gets the selected message as its starting
        // content.
        Navigator.startNavigation(context, NachrichtSchreibenNavigation(nachricht = nachrichtDetails))
    }

    private fun showDeleteDialog(actionMode: ActionMode, ids: List<KukoNachrichtId>) {
        // Nothing is deleted until the positive button is pressed; cancel only closes the dialog
        // and keeps the action mode and selection.
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.kontakt_solnonor_nachrichtenuebersicht_details_fragen_title)
                .setMessage(R.string.kontakt_solnonor_nachrichtenuebersicht_details_fragen_description)
                .setPositiveButton(R.string.kontakt_solnonor_nachrichtenuebersicht_details_fragen_delete_button) { dialog, _ ->
                    dialog.dismiss()
                    // The action mode is ended before the request starts; onDestroyActionMode then
                    // clears the adapter's own selection.
                    actionMode.finish()
                    // The request carries the ids gathered before the dialog opened, and
                    // DeleteMessageCallback shows progress while it runs.
                    presenter.deleteMessages(ids)
                }.setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
    }

    private fun getCheckedMessageIds(listView: ListView): List<KukoNachrichtId> {
        // Maps list positions to their checked flag; unchecked positions may still appear with
        // false.
        val sparseArray = listView.checkedItemPositions
        val checkedIds = mutableListOf<KukoNachrichtId>()

        // checkedItemPositions can also hold positions that were unchecked later with value false,
        // so each value is tested, not just the keys.
        for (i in 0 until sparseArray.size()) {
            if (sparseArray.valueAt(i)) {
                // The keys are list positions, which match adapter indices because the list has no
                // header views.
                listAdapter.items[sparseArray.keyAt(i)]
                        .let { messageDetails -> messageDetails as KukoNachrichtDetails }
                        .let { checkedIds.add(it.id) }
            }
        }

        // With positions 1 and 4 checked and 2 checked then unchecked, the result holds the ids of
        // items 1 and 4, in ascending key order.
        return checkedIds
    }

    private fun setupMultiChoice() {
        val contentList = binding.listView
        // Modal multiple choice starts the action mode on a long press and ends it when nothing is
        // checked.
        contentList.choiceMode = ListView.CHOICE_MODE_MULTIPLE_MODAL
        contentList.setMultiChoiceModeListener(object : AbsListView.MultiChoiceModeListener {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Returning true starts the action mode with the items of this menu.
                mode.menuInflater.inflate(R.menu.menu_nachrichten_actionmode, menu)
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode) {
                // Runs on every end of the mode, whether by finish after an action, by the back
                // key or when the last item is unchecked.
                listAdapter.clearSelection()
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {

                // Reply and edit act on one message only, so they show just when exactly one item
                // is checked. This keeps selectedItems[0] below in range.
                menu.findItem(R.id.item_reply).isVisible =
                        navigation.nachrichtenArt == KukoNachrichtenart.ANTWORT && contentList.checkedItemCount == 1

                menu.findItem(R.id.item_edit).isVisible =
                        navigation.nachrichtenArt == KukoNachrichtenart.ENTWURF && contentList.checkedItemCount == 1

                // Returning true tells the system the menu may have changed, so the new visibility
                // takes effect.
                return true
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.item_edit,
                    R.id.item_reply -> {
                        // Reply and edit both open the editor with the selected message as draft.
                        // Visibility rules ensure exactly one item is selected.
                        openDraftEditor(listAdapter.selectedItems[0] as KukoNachrichtDetails)
                        // Ending the mode after opening the editor clears the adapter's selection
                        // through onDestroyActionMode.
                        mode.finish()
                    }

                    R.id.item_delete -> {
                        // The ids are gathered when delete is tapped, so the dialog acts on that
                        // selection even if the list changes meanwhile.
                        showDeleteDialog(mode, getCheckedMessageIds(contentList))
                    }
                }

                // Every click counts as handled. After delete the mode stays open until the
                // dialog's delete button ends it, so a cancel keeps the selection.
                return true
            }

            override fun onItemCheckedStateChanged(mode: ActionMode, position: Int, id: Long, checked: Boolean) {
                // The title shows the running count. invalidate reruns onPrepareActionMode, which
                // updates which items are visible for that count.
                mode.title = getString(R.string.generic_selected, contentList.checkedItemCount)
                // Force action mode to be invalidated
                mode.invalidate()

                // The adapter keeps its own selection in parallel with the ListView's checked
                // state. Both must be updated on every change.
                if (checked) listAdapter.toggleSelection(position) else listAdapter.deselect(position)
            }

        })
    }

    /**
     * Unregisters what onInstantiate registered; the two must stay paired or the listener outlives
     * the fragment.
     */
    override fun onDelete() {
        App.NOTIFICATION.removeListener(refreshCallback)
    }

    /**
     * Loads only on the first start; later refreshes come from the event listener or the retry
     * button.
     */
    override fun onFirstStart() {
        presenter.loadMessages(navigation.nachrichtenArt)
    }

    override fun onInstantiate() {
        // Registers on the app-wide notification object; onDelete removes the same instance.
        App.NOTIFICATION.addListener(refreshCallback)
    }

    /**
     * Inner, so it can call showMessages on this fragment.
     */
    inner class MessagesLoadCallback(context: Context, emptyViewFlipper: ServiceEmptyViewFlipper, resultHolder: ResultHolder<KukoNachrichten>)
        : ServiceListPresenter<KukoNachrichten>(context, emptyViewFlipper, resultHolder) {

        /**
         * Called only for a non-empty result; showMessages then replaces the click listener and
         * the items together.
         */
        override fun onNonEmptyList(result: KukoNachrichten) {
            showMessages(result)
        }
    }

    /**
     * Nested rather than inner because it needs nothing from the fragment; it is given the
     * deleting progress text to show while the request runs.
     */
    class DeleteMessageCallback(activity: NavigatorActivity, resultHolder: ResultHolder<NoContent>)
        : ObservableRequestPresenter<NoContent>(activity, resultHolder, R.string.progress_deleting) {

        override fun onResult(result: NoContent) {
            // do nothing when deleted
        }

    }

}

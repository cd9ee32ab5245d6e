/*
 * Runs a contextual action mode over the attachment list that keeps a single attachment selected
 * and offers to delete it. startActionMode opens the mode. While it is active, selectItem replaces
 * any earlier selection with the tapped position. The delete item passes the remembered attachment
 * to the DeleteListener and then closes the mode. onDestroyActionMode clears the adapter selection
 * and the stored state however the mode ends.
 */
package app.message.compose

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import app.ui.adapter.SelectableListAdapter
import attachments.AttachmentUpload
import de.prirovik.ihb.bankingapp.core.framework.activity.AppActivity
import de.prirovik.ihb.mobile.app.R

class SelectionActionMode(private val activity: AppActivity, private val adapter: SelectableListAdapter<AttachmentUpload>) : ActionMode.Callback {

    private var actionMode: ActionMode? = null
    private var actionListener: DeleteListener? = null

    private var selectedItem: AttachmentUpload? = null

    private fun deleteSelected() {
        selectedItem?.let { actionListener?.onDelete(it) }
        finishActionMode()
    }

    private fun updateDeleteVisibility() {
        actionMode?.menu?.findItem(R.id.action_delete)?.run {
            // The delete item is visible only when exactly one item is selected; with zero
            // selected it is hidden.
            isVisible = adapter.selectedCount == 1
        }
    }

    /**
     * Returns false when no action mode is running, telling the caller the tap was not consumed.
     */
    fun selectItem(position: Int): Boolean {
        if (isActionModeActive()) {
            // Clearing first keeps the selection to one item, and the toggle then always selects
            // the tapped position.
            adapter.clearSelection()
            adapter.toggleSelection(position)
            selectedItem = adapter.getItem(position)
            refreshActionMode()
            return true
        }
        return false
    }

    fun finishActionMode() {
        if (isActionModeActive()) {
            actionMode?.finish()
            actionMode = null
        }
    }

    protected fun refreshActionMode() {
        updateDeleteVisibility()
        updateTitle()
    }

    fun startActionMode() {
        if (!isActionModeActive()) {
            // The menu is inflated in onCreateActionMode during this call, so refreshing
            // afterwards finds the delete item and sets the title.
            actionMode = activity.startSupportActionMode(this)
            refreshActionMode()
        }
    }

    fun toggleActionMode() {
        when {
            isActionModeActive() -> finishActionMode()
            else -> startActionMode()
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_nachrichtschreiben_actionmode, menu)
        return true
    }

    /**
     * Returning false tells the framework the menu was left unchanged, since visibility is set
     * directly in updateDeleteVisibility.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_delete -> deleteSelected()
        }

        // Every click counts as handled, including on items other than delete.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        adapter.clearSelection()
        selectedItem = null
        actionMode = null
    }

    private fun updateTitle() {
        // The title shows the selection count, for example 1 after selectItem.
        actionMode?.title = activity.getString(R.string.generic_selected, adapter.selectedCount)
    }

    fun isActionModeActive() = actionMode != null

    fun setActionListener(onActionClickedListener: DeleteListener?) {
        this.actionListener = onActionClickedListener
    }

    interface DeleteListener {
        fun onDelete(fileMeta: AttachmentUpload)
    }
}

/*
 * Runs a contextual action bar over a selectable list of Empfaenger and turns taps and menu
 * choices into listener callbacks. While the bar is active, a tap makes the tapped row the only
 * selection. While it is inactive, a tap asks the listener to show that item's details. The two
 * menu entries pass an item to the listener and then close the bar. `actionMode` is the shared
 * state: it is non-null only between a successful start and `onDestroyActionMode`, which also
 * clears the adapter selection and the stored item.
 */
package recipient.list

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import app.ui.adapter.SelectableListAdapter
import de.prirovik.ihb.bankingapp.core.framework.activity.AppActivity
import de.prirovik.ihb.bankingapp.json.Empfaenger
import de.prirovik.ihb.mobile.app.R

internal class TemplateActionMode(
    private val activity: AppActivity,
    private val adapter: SelectableListAdapter<Empfaenger>
) : ActionMode.Callback {
    /**
     * `isActionModeActive` is derived from this field, so every start and finish guard depends on
     * it being reset in `onDestroyActionMode`.
     */
    private var actionMode: ActionMode? = null
    /**
     * Set on every tap and read later by `handlePrimaryAction`, so a tap must happen before the
     * delete menu item is handled.
     */
    private var selectedEmpfaenger: Empfaenger? = null
    private var actionListener: ActionListener? = null

    interface ActionListener {
        fun onPrimaryAction(empfaenger: Empfaenger)
        fun onSecondaryAction(empfaenger: Empfaenger)
        fun onShowDetails(empfaenger: Empfaenger)
    }

    val isActionModeActive: Boolean
        get() = actionMode != null

    fun setActionListener(listener: ActionListener?) {
        actionListener = listener
    }

    fun toggleActionMode() {
        if (isActionModeActive) {
            finishActionMode()
        } else {
            startActionMode()
        }
    }

    private fun updateTitle() {
        // The safe call makes this a no-op when no bar is showing; the adapter's selection count
        // fills the format argument, for example 1 after a single tap.
        actionMode?.title = activity.getString(R.string.generic_selected, adapter.selectedCount)
    }

    protected fun refreshTitle() {
        updateTitle()
    }

    fun onItemClicked(position: Int) {
        selectedEmpfaenger = adapter.getItem(position)
        if (isActionModeActive) {
            // Clearing before toggling keeps at most one row selected, so tapping row 3 and then
            // row 5 leaves only row 5 checked.
            adapter.clearSelection()
            adapter.toggleSelection(position)
            refreshTitle()
        } else {
            // Outside the bar a tap opens details instead of changing the selection.
            actionListener?.onShowDetails(selectedEmpfaenger !!)
        }
    }

    private fun handlePrimaryAction() {
        actionListener?.onPrimaryAction(selectedEmpfaenger !!)
        // Finishing leads to `onDestroyActionMode`, which clears the selection after the listener
        // has received the item.
        finishActionMode()
    }

    private fun handleTransferAction(empfaenger: Empfaenger) {
        actionListener?.onSecondaryAction(empfaenger)
        finishActionMode()
    }

    fun finishActionMode() {
        if (isActionModeActive) {
            // `actionMode` is not nulled here; that happens in `onDestroyActionMode` once the
            // framework tears the bar down.
            actionMode?.finish()
        }
    }

    fun startActionMode() {
        if (! isActionModeActive) {
            actionMode = activity.startSupportActionMode(this)
            // The title refresh comes after the assignment because `updateTitle` does nothing
            // while `actionMode` is still null.
            refreshTitle()
        }
    }

    override fun onActionItemClicked(mode: ActionMode, menuItem: MenuItem): Boolean {
        // Because taps inside the bar keep a single selection, the first selected item is the
        // tapped one.
        val empfaenger = adapter.selectedItems[0] as Empfaenger
        when (menuItem.itemId) {
            R.id.action_empfaenger_delete -> handlePrimaryAction()
            R.id.action_torsafen_add -> handleTransferAction(empfaenger)
        }
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_empfaenger_actionmode, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        adapter.clearSelection()
        selectedEmpfaenger = null
        actionMode = null
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning false tells the framework the menu was not changed during prepare.
        return false
    }
}

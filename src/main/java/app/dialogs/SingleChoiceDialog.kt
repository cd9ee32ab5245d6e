/*
 * Shows a list of strings as a single-choice alert dialog and tracks two indices. selectedItem is
 * the row checked while the dialog is open. committedItem is the last confirmed row. OK commits
 * the selection and reports it, and Cancel rolls selectedItem back to committedItem.
 * getSelectedItem returns only the committed index.
 */
package app.dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import de.prirovik.ihb.mobile.app.R

open class SingleChoiceDialog(private val context: Context, private val dialogTitle: CharSequence?) {

    private var committedItem: Int = 0
    private var selectedItem: Int = 0

    constructor(context: Context, @StringRes titleRes: Int) :
            this(context, context.getString(titleRes))

    fun getSelectedItem(): Int {
        return committedItem
    }

    /**
     * Returns this so the call can be chained before choose.
     */
    fun setCurrentItem(currentItem: Int): SingleChoiceDialog {
        committedItem = currentItem
        return this
    }

    fun choose(list: List<String>, listener: SingleChoiceListener) {
        choose(list, committedItem, listener)
    }

    fun commitItem(committedItem: Int) {
        this.committedItem = committedItem
    }

    /**
     * Example with three labels: a checkedItem of 5 leaves selectedItem at 1 if it was 1, but
     * resets it to 0 if it was 4; a checkedItem of 2 is used as given.
     */
    fun choose(list: List<String>, checkedItem: Int, listener: SingleChoiceListener) {
        // An out-of-range checked item keeps the previous selection
        if (checkedItem >= 0 && checkedItem < list.size) {
            selectedItem = checkedItem
        } else if (selectedItem < 0 || selectedItem >= list.size) {
            // A previous selection that does not fit this list falls back to the first item.
            selectedItem = 0
        }

        val items = list.toTypedArray()

        AlertDialog.Builder(context)
                .setTitle(dialogTitle)
                .setSingleChoiceItems(items, selectedItem) { _, which ->
                    selectedItem = which
                    listener.onItemPicked(which)
                }
                .setPositiveButton(R.string.generic_ok) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // Committing before notifying means getSelectedItem already returns the new
                    // index inside onConfirm.
                    commitItem(selectedItem)
                    listener.onConfirm(selectedItem)
                }
                .setNegativeButton(R.string.generic_cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    selectedItem = committedItem
                    listener.onCancel()
                }
                .show()


    }


    interface SingleChoiceListener {

        fun onItemPicked(position: Int)

        fun onConfirm(selectedItem: Int)

        fun onCancel()
    }
}

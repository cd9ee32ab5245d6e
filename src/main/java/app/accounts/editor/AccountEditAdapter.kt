/*
 * Shows a flat list of group header rows and account rows in a drag-and-drop editor, using the
 * group layout for view type 0 and the account layout for view type 1. Callers register callbacks
 * through the setters. Each bind attaches click handlers that pass the bound group, or the account
 * together with its parent group, to those callbacks. Account rows also show a show/hide toggle
 * and are dimmed when the account is selected.
 */
package app.accounts.editor

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatToggleButton
import app.konto.display.AccountGroup
import app.konto.display.AccountItem
import app.ui.views.getChildViews
import app.ui.views.visibilityOf
import com.woxthebox.draglistview.DragItemAdapter
import de.prirovik.ihb.mobile.app.R

class AccountEditAdapter : DragItemAdapter<ListItem, DragItemAdapter.ViewHolder>() {

    /**
     * Callbacks are nullable, so a click with no registered listener does nothing because of the
     * safe-call invoke.
     */
    private var groupEditListener: ((AccountGroup) -> Unit)? = null
    private var groupDeleteListener: ((AccountGroup) -> Unit)? = null
    private var childEditListener: ((AccountItem, AccountGroup) -> Unit)? = null
    private var childHideListener: ((AccountItem, AccountGroup) -> Unit)? = null

    fun setGroupEditListener(listener: ((AccountGroup) -> Unit)?) {
        groupEditListener = listener
    }

    /**
     * ListItem fixes this value at 0 for Group and 1 for Child, and onCreateViewHolder relies on
     * exactly those two numbers.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].viewType

    /**
     * The id comes from the row's data-class hash, which combines the wrapped group or account
     * and, for a child, its parent group.
     */
    override fun getUniqueItemId(position: Int): Long = itemList[position].hashCode().toLong()

    fun setChildHideListener(listener: ((AccountItem, AccountGroup) -> Unit)?) {
        childHideListener = listener
    }

    fun setChildEditListener(listener: ((AccountItem, AccountGroup) -> Unit)?) {
        childEditListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DragItemAdapter.ViewHolder {
        val inflate = { it: Int ->
            LayoutInflater.from(parent.context).inflate(it, parent, false)
        }
        // Any view type other than 0 or 1 throws, so new ListItem subtypes need a branch here.
        return when (viewType) {
            0 -> SortItemViewHolder(inflate(R.layout.item_konto_bearbeiten_group))
            1 -> SortViewHolder(inflate(R.layout.item_konto_bearbeiten_child))
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: DragItemAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The list's element type is nullable, and a null row fails here with a
        // NullPointerException.
        when (val listItem = itemList[position]!!) {
            is ListItem.Group -> bindGroupView(listItem.value, holder.itemView)
            is ListItem.Child -> bindChildView(listItem.value, listItem.parent, holder.itemView)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun bindChildView(item: AccountItem, parent: AccountGroup, itemView: View) {
        // When the account has no label, its description is shown instead.
        itemView.findViewById<TextView>(R.id.bezeichnung).text = item.label ?: item.description
        val iban = itemView.findViewById<TextView>(R.id.iban)
        iban.text = item.iban?.formatted ?: ""
        iban.visibility = item.iban.visibilityOf()
        itemView.findViewById<View>(R.id.edit).setOnClickListener {
            childEditListener?.invoke(item, parent)
        }
        val hide = itemView.findViewById<AppCompatToggleButton>(R.id.hide)
        // The toggle is checked when the account is not selected (selected means hidden), so checked
        // means shown.
        hide.isChecked = !item.selected
        hide.setOnClickListener {
            // undo the toggle's own state change
            hide.isChecked = !hide.isChecked
            childHideListener?.invoke(item, parent)
        }
        (itemView as ViewGroup).getChildViews().forEach {
            it.alpha = if (item.selected && it.id != R.id.hide) .5f else 1f
        }

    }

    private fun bindGroupView(item: AccountGroup, itemView: View) {
        // When the group has no custom name, its original name is shown.
        itemView.findViewById<TextView>(R.id.bezeichnung).text = item.name ?: item.originalName
        itemView.findViewById<View>(R.id.edit).setOnClickListener {
            groupEditListener?.invoke(item)
        }
        val delete = itemView.findViewById<View>(R.id.delete)
        delete.visibility = item.visibilityOf()
        delete.setOnClickListener {
            groupDeleteListener?.invoke(item)
        }
    }
}

/*
 * Feeds an expandable list with account groups as group rows and their accounts as child rows.
 * bindKonten swaps in the groups of an AppAccountsView and notifies the list, and every count,
 * lookup and id reads that same list, so positions are valid only against the last bound data. Row
 * views are reused through convertView, so each text, visibility and click listener is set on
 * every bind, not only after inflation. Group clicks go to a listener set by the owner, and only
 * for groups that have accounts.
 */
package konto.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import app.konto.display.AccountDisplay
import app.konto.display.AccountGroupDisplay
import app.konto.display.AmountCurrency
import app.konto.display.AppAccountsView
import app.konto.display.BankAccountGroupDisplay
import app.ui.views.visibilityOf
import de.prirovik.ihb.bankingapp.core.view.BetragTextView
import de.prirovik.ihb.mobile.app.R

class KontoListAdapter(private val context: Context) : BaseExpandableListAdapter() {

    private enum class GroupStatus { Progress, Error, Ok }

    /**
     * Empty until bindKonten runs, so the counts are zero and no rows are shown.
     */
    private var groups: List<AccountGroupDisplay> = emptyList()

    /**
     * Receives the group position and the row view; while null, group clicks do nothing.
     */
    private var groupClickListener: ((Int, View) -> Unit)? = null

    fun bindKonten(appKonten: AppAccountsView) {
        groups = appKonten.groups
        notifyDataSetChanged()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val appKonto = getChild(listPosition, expandedListPosition)
        val v = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_konto_child, parent, false)
        v.findViewById<TextView>(R.id.bezeichnung).text = appKonto.title

        val ibanView = v.findViewById<TextView>(R.id.iban)
        // The text is cleared when there is no IBAN so a reused row does not keep the previous
        // account's IBAN.
        ibanView.text = appKonto.iban?.formatted ?: ""
        ibanView.visibility = appKonto.iban.visibilityOf()

        val amountView = v.findViewById<BetragTextView>(R.id.amount)
        val balance = appKonto.balance
        // Balance and currency are combined into an AmountCurrency for display; with no balance
        // the text is cleared for the same reuse reason.
        if (balance != null) {
            amountView.setBetrag(AmountCurrency(balance, appKonto.currency))
        } else {
            amountView.text = ""
        }
        amountView.visibility = appKonto.balance.visibilityOf()
        return v
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val groupDisplay = getGroup(listPosition)
        val v = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_konto_group, parent, false)

        v.findViewById<TextView>(R.id.name).text = groupDisplay.title

        val amountView = v.findViewById<BetragTextView>(R.id.amount)
        amountView.setColorize(false)
        val balance = groupDisplay.balance
        if (balance != null) {
            amountView.setBetrag(balance)
        } else amountView.text = ""
        amountView.visibility = groupDisplay.balance.visibilityOf()

        val flipper = v.findViewById<ViewFlipper>(R.id.status_flipper)

        // The when has no else branch, so BankAccountGroupDisplay is the only possible case and
        // every group gets Ok.
        val status = when (groupDisplay) {
            is BankAccountGroupDisplay -> GroupStatus.Ok
        }

        // Maps the status to the flipper's child index: 0 for progress, 1 for error, 2 for ok.
        flipper.displayedChild = when (status) {
            GroupStatus.Progress -> 0
            GroupStatus.Error -> 1
            GroupStatus.Ok -> 2
        }

        flipper.visibility = status.visibilityOf()

        val isEmpty = groupDisplay.accounts.isEmpty()

        val indicator = v.findViewById<ImageView>(R.id.indicator)
        // An empty group shows the up arrow, the same as an expanded one, since it has nothing to
        // expand.
        indicator.setImageResource(
            if (isEmpty || isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        )

        val contextMenuIndicator = v.findViewById<ImageView>(R.id.context_menu_icon)
        contextMenuIndicator.visibility = View.INVISIBLE

        val indicatorClick = v.findViewById<ImageView>(R.id.indicator_click)
        // The listener is cleared and the view hidden on every bind, so a reused row keeps no
        // earlier listener.
        indicatorClick.setOnClickListener(null)
        indicatorClick.visibility = View.INVISIBLE

        // Empty groups get no click listener, so tapping them does not toggle. The listener is
        // removed explicitly because the view may come from a non-empty group, and the captured
        // listPosition must match this bind.
        if (!isEmpty) {
            v.setOnClickListener {
                groupClickListener?.invoke(listPosition, v)
            }
        } else {
            v.setOnClickListener(null)
        }

        return v
    }

    override fun getChild(listPosition: Int, expandedListPosition: Int): AccountDisplay {
        // Throws IndexOutOfBoundsException if the positions do not match the groups from the last
        // bindKonten.
        return groups[listPosition].accounts[expandedListPosition]
    }

    override fun getGroup(listPosition: Int): AccountGroupDisplay {
        return groups[listPosition]
    }

    fun getGroups(): List<AccountGroupDisplay> {
        return groups
    }

    fun setGroupClickListener(listener: (Int, View) -> Unit) {
        groupClickListener = listener
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the list cannot use them to follow
     * rows across a rebind.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long = expandedListPosition.toLong()

    override fun getChildrenCount(listPosition: Int): Int =
        groups[listPosition].accounts.size

    override fun getGroupCount(): Int = groups.size

    override fun getGroupId(listPosition: Int): Long = listPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean = true

}

/*
 * Turns a DateRange and a list of Umsatz entries into list rows through MonthlyStatementBuilder,
 * and renders each row by its type code. setData must run before any row is rendered, since it
 * sets the range that both filtering and date rows read. showError and showProgress then swap only
 * the last row between its progress and failure forms. Error and search-error rows forward button
 * taps to the retry or load-more listener and open an error dialog when their message is tapped.
 */
package app.transactions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.date.DateFactory
import app.errors2.AppError
import app.errors3.ErrorMapperFactory
import app.transactions.list.DateItem
import app.transactions.list.ErrorItem
import app.transactions.list.FailureItem
import app.transactions.list.HeaderItem
import app.transactions.list.ListItem
import app.transactions.list.MonthItem
import app.transactions.list.PlaceholderItem
import app.transactions.list.TransactionItem
import app.transactions.list.TransactionListAdapter
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.bankingapp.json.Umsatz
import de.prirovik.ihb.mobile.app.R
import statement.MonthlyStatementBuilder

class TransactionAdapter(context: Context, waehrung: String, kontoTyp: Konto.Typ) : TransactionListAdapter(context, waehrung) {
    private var kontoType: Konto.Typ?
    private var umsaetze: List<Umsatz> = emptyList()
    private val filter: MonthlyStatementBuilder
    /**
     * Stays uninitialised until setData runs. reapplyFilter and bindDateItem throw if they are
     * reached before that.
     */
    private lateinit var range: DateRange
    private var retryListener: RetryListener? = null
    private var loadMoreListener: LoadMoreListener? = null

    init {
        kontoType = kontoTyp
        filter = MonthlyStatementBuilder(kontoTyp)
    }

    /**
     * Replaces the whole row list each time. Any failure or progress row set earlier is lost
     * unless buildStatement produces it again.
     */
    fun setData(range: DateRange, umsaetze: List<Umsatz>) {
        this.range = range
        this.umsaetze = umsaetze
        reapplyFilter()
    }

    private fun reapplyFilter() {
        // The statement result is copied into a mutable list before it is handed to setItems.
        val filtered = filter.buildStatement(range, umsaetze)
        setItems(filtered.toMutableList())
        notifyDataSetChanged()
    }

    fun showError(error: AppError?) {
        // With no rows there is nothing to replace, and no change notification is sent.
        if (items.size == 0) return
        val lastIndex = items.size - 1
        val lastType = (items[lastIndex] as ListItem).type
        // replace a trailing progress or error item by an error item for the given error
        if (lastType == 30 || lastType == 31) {
            // After the removal the list has lastIndex rows, so inserting at lastIndex puts the
            // new row back at the end.
            val elementToReplace = FailureItem(error)
            remove(items[lastIndex])
            insert(lastIndex, elementToReplace)
        }
        // The adapter notifies even when the last row was neither progress nor failure and nothing
        // changed.
        notifyDataSetChanged()
    }

    fun showProgress() {
        if (items.size == 0) return
        val lastIndex = items.size - 1
        // replace a trailing error item by a progress item
        if ((items[lastIndex] as ListItem).type == 31) {
            val elementToReplace = PlaceholderItem()
            remove(items[lastIndex])
            insert(lastIndex, elementToReplace)
        }
        notifyDataSetChanged()
    }

    override fun getView(index: Int, convertView: View?, container: ViewGroup): View {
        // Every row is assumed to be a non-null ListItem. Any other item throws here.
        val item = getItem(index)!! as ListItem
        var v = convertView
        // A type code not listed leaves v as convertView. If convertView is null, the v!! below
        // then throws.
        when (item.type) {
            0 -> v = bindMonthItem(item as MonthItem, v, container)
            1 -> v = bindDateItem(item as DateItem, v, container)
            10 -> v = bindTransactionItem(item as TransactionItem, v, container)
            30 -> v = buildProgressItemView(item as PlaceholderItem, v, container)
            31 -> v = buildErrorItemView(item as FailureItem, v, container)
            32 -> v = buildSearchErrorItemView(item as ErrorItem, v, container)
            2 -> v = buildEmptyItemView(item as HeaderItem, v, container)
        }
        return v!!
    }

    override fun bindDateItem(dateItem: DateItem, convertView: View?, container: ViewGroup): View {
        val dateView = super.bindDateItem(dateItem, convertView, container)
        val date = dateItem.getFinancialDate()
        // Date rows later than range.start, the newest day of the range, get an extra label
        // appended. start is converted with DateFactory.modernDateOf so that both sides of the
        // comparison have the same type.
        if (date > DateFactory.modernDateOf(range.start)) {
            val holder = dateView.findViewById<View>(androidx.loader.R.id.text) as TextView
            val text = holder.text.toString() + " " + getString(R.string.umsaetze_date_vordatiert)
            holder.text = text
        }
        return dateView
    }

    private fun buildEmptyItemView(header: HeaderItem, convertView: View?, container: ViewGroup): View {
        return inflateCached(convertView, R.layout.item_umsaetze_empty, container)
    }

    private fun buildProgressItemView(progress: PlaceholderItem, convertView: View?, container: ViewGroup): View {
        return inflateCached(convertView, R.layout.item_umsaetze_progress, container)
    }

    private fun buildErrorItemView(failure: FailureItem, convertView: View?, container: ViewGroup): View {
        val view = inflateCached(convertView, R.layout.item_umsaetze_button, container)
        val errorView = view.findViewById<View>(R.id.error) as TextView
        val actionView = view.findViewById<View>(R.id.button) as Button
        val error = failure.getError()
        // The message appears only for a non-null error. With a null error the text is hidden, but
        // the button is still shown.
        if (error != null) {
            errorView.visibility = View.VISIBLE
            val displayMessage = ErrorMapperFactory.create(getContext())
                .resolve(error)
                .formatMessage()
            errorView.text = displayMessage
        } else {
            errorView.visibility = View.GONE
        }
        errorView.setTextColor(ContextCompat.getColor(getContext(), R.color.label_text))
        // Both listeners are set on every bind, so a reused view always acts on the row it
        // currently shows.
        errorView.setOnClickListener { onErrorItemClick(failure, this, errorView) }
        actionView.setOnClickListener { onRetryClick(this, actionView) }
        return view
    }

    /**
     * Mirrors buildErrorItemView but uses its own layout, and its button asks the load-more
     * listener instead of the retry listener.
     */
    private fun buildSearchErrorItemView(errorItem: ErrorItem, convertView: View?, container: ViewGroup): View {
        val view = inflateCached(convertView, R.layout.item_umsaetze_button_welredex, container)
        val errorView = view.findViewById<View>(R.id.error) as TextView
        val actionView = view.findViewById<View>(R.id.button) as Button
        val error = errorItem.getError()
        if (error != null) {
            errorView.visibility = View.VISIBLE
            val displayMessage = ErrorMapperFactory.create(getContext())
                    .resolve(error)
                    .formatMessage()
            errorView.text = displayMessage
        } else {
            errorView.visibility = View.GONE
        }
        errorView.setTextColor(ContextCompat.getColor(getContext(), R.color.label_text))
        errorView.setOnClickListener { onSearchErrorItemClick(errorItem, this, errorView) }
        actionView.setOnClickListener { onLoadMoreClick(this, actionView) }
        return view
    }

    /**
     * A tap with no listener set is ignored.
     */
    private fun onRetryClick(adapter: TransactionAdapter, button: View?) {
        if (adapter.retryListener != null) {
            adapter.retryListener!!.onRetry()
        }
    }

    private fun onLoadMoreClick(adapter: TransactionAdapter, container: View?) {
        if (adapter.loadMoreListener != null) {
            adapter.loadMoreListener!!.onLoadMore()
        }
    }

    /**
     * A tap on the message opens a dialog only when the row has an error. Otherwise it does
     * nothing.
     */
    private fun onErrorItemClick(failure: FailureItem, adapter: TransactionAdapter, error: View?) {
        val e = failure.getError()
        if (e != null) {
            MessageHelper.showErrorDialog(adapter.getContext(), e)
        }
    }

    private fun onSearchErrorItemClick(errorItem: ErrorItem, adapter: TransactionAdapter, error: View?) {
        val e = errorItem.getError()
        if (e != null) {
            MessageHelper.showErrorDialog(adapter.getContext(), e)
        }
    }

    fun setKontoType(kontoTyp: Konto.Typ?) {
        kontoType = kontoTyp
    }

    /**
     * Passing null detaches the listener, and retry taps are then ignored.
     */
    fun setRetryListener(retryListener: RetryListener?) {
        this.retryListener = retryListener
    }

    fun setLoadMoreListener(loadMoreListener: LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    /**
     * Called when the button of a FailureItem row is tapped.
     */
    interface RetryListener {
        fun onRetry()
    }

    /**
     * Called when the button of an ErrorItem row is tapped.
     */
    interface LoadMoreListener {
        fun onLoadMore()
    }
}

/*
 * Connects a SuggestEditText to a filterable list of Umbuchung target accounts. setIban first
 * detaches the old list, then loads accounts through UmbuchungZielkontenProvider; on success it
 * fills the adapter and attaches it to the field. The adapter's filter matches typed text against
 * each account's empfaenger. A tap on a suggestion passes that adapter item to the callback, and
 * the same callback learns whether each load worked.
 */
package recipient

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.ResultCallback2
import app.constraint.LowerCaseConstraint
import app.errors2.AppError
import app.filter.DefaultMatchAdapterFilter
import app.filter.FilterableBaseAdapter
import app.finance.Iban
import app.session.SessionController
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.core.view.SuggestEditText
import de.prirovik.ihb.bankingapp.feature.auftrag.service.UmbuchungService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.UmbuchungZielkontenProvider
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonten
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonto
import de.prirovik.ihb.mobile.app.R

/**
 * Suggests the target accounts of an Umbuchung in the Empfänger field: the accounts for the IBAN
 * given to setIban are loaded (with the names the user gave them in the app) and filtered by the
 * typed name; picking one hands it to the callback.
 */
class RecipientPresenter(
    private val context: Context,
    private val editText: SuggestEditText,
    umbuchungService: UmbuchungService,
    sessionController: SessionController,
    private val callback: Callback
) {
    /**
     * onSuccess comes after a load, once the adapter is attached. onError reports a failed load.
     * onSelected carries the account that was tapped.
     */
    interface Callback {
        fun onSelected(result: UmbuchungZielkonto)
        fun onError(error: AppError)
        fun onSuccess()
    }

    private val provider = UmbuchungZielkontenProvider(umbuchungService, sessionController)
    /**
     * One adapter for the presenter's whole life. setIban and clear only swap its items and attach
     * or detach it.
     */
    private val adapter = ZielkontoListAdapter(context)

    init {
        editText.setInstantSuggest(true)
        // The click position is looked up in this presenter's adapter. The !! requires an item at
        // every position the field shows.
        editText.setOnItemClickListener { _, _, position, _ ->
            callback.onSelected(adapter.getItem(position)!!)
        }
    }

    fun setIban(iban: Iban) {
        // Clearing first means no account of the previous IBAN can be suggested or picked while
        // the new ones load.
        clear()

        val dialog = MessageHelper.createProgressIndicator(context)
        dialog.setMessage(context.getString(R.string.progress_auftrag_konten))
        // Not cancelable by the user. Both the success and the error path dismiss it.
        dialog.setCancelable(false)

        provider.loadUmbuchungZielkonten(iban, object : ResultCallback2<UmbuchungZielkonten> {
            override fun onCancelled() {
                dialog.showProgress()
            }

            override fun onSuccess(result: UmbuchungZielkonten) {
                dialog.dismiss()
                // Items are set before the adapter is attached, and callback.onSuccess comes last,
                // so the caller sees a list that is ready.
                adapter.setItems(result.konten)
                editText.setAdapter(adapter)
                callback.onSuccess()
            }

            override fun onError(appError: AppError) {
                dialog.dismiss()
                // The field stays without an adapter, since clear detached it at the start of
                // setIban.
                callback.onError(appError)
            }
        })
    }

    /**
     * Drops the loaded accounts, so nothing is suggested until the next setIban.
     */
    fun clear() {
        adapter.setItems(emptyList())
        // With a null adapter the field has nothing to suggest until onSuccess attaches the
        // adapter again.
        editText.setAdapter(null)
    }

    private class ZielkontoListAdapter(context: Context) : FilterableBaseAdapter<UmbuchungZielkonto>(context) {
        /**
         * Gives the filter the text that typed input is matched against, which is the account's
         * empfaenger.
         */
        class EmpfaengerKeyExtractor : LowerCaseConstraint<UmbuchungZielkonto>() {
            override fun extractText(item: UmbuchungZielkonto): String {
                return item.empfaenger
            }
        }

        init {
            setFilter(DefaultMatchAdapterFilter(this, EmpfaengerKeyExtractor()))
        }

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            // A recycled row may still show another account, so all four views are set on every
            // call.
            val retView = view ?: inflater.inflate(R.layout.item_empfaenger_item, parent, false)
            val zielkonto = getItem(position)!!

            (retView.findViewById<View>(R.id.name) as TextView).text = zielkonto.empfaenger
            (retView.findViewById<View>(R.id.iban) as TextView).text = zielkonto.iban.formatted
            (retView.findViewById<View>(R.id.institut) as TextView).text = zielkonto.bezeichnung
            // The trust marker in the row layout is always hidden in this list.
            retView.findViewById<View>(R.id.vertrauenswuerdig).visibility = View.GONE

            return retView
        }
    }
}

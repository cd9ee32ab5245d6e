/*
 * Connects a suggest field to the payee list. attach builds a repository and an adapter, starts
 * loading, and reports success once the first load arrives. Choosing a suggestion fills in the
 * name and fetches that payee's details behind a progress dialog, passing the outcome to the
 * callback. Suggestions only appear after attach, and detach removes the adapter again.
 */
package app.recipient

import android.content.Context
import app.callbacks.ResultCallback2
import app.errors2.AppError
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.core.view.SuggestEditText
import de.prirovik.ihb.bankingapp.feature.auftrag.service.EmpfaengerService
import de.prirovik.ihb.bankingapp.json.Empfaenger
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.mobile.app.R

class RecipientAutocomplete(private val context: Context,
                            private val editText: SuggestEditText,
                            private val service: EmpfaengerService,
                            private val listener: RecipientCallback) {
    interface RecipientCallback {
        fun onSuccess()
        fun onError(appError: AppError)
        fun onDetails(empfaenger: EmpfaengerDetails)
    }

    init {
        editText.setInstantSuggest(true)
    }

    /**
     * Fills the field with the chosen name before requesting details. The dialog is dismissed on
     * both success and error before the callback fires.
     */
    private fun applyPayee(loader: PayeeRepository, item: Empfaenger) {
        editText.setText(item.name)

        val dialog = MessageHelper.createProgressIndicator(context)

        dialog.setMessage(context.getString(R.string.progress_vorlage_apply))
        // Not cancelable, so the user cannot dismiss it while the details request runs.
        dialog.setCancelable(false)

        loader.loadDetails(item, object : ResultCallback2<EmpfaengerDetails> {
            override fun onError(appError: AppError) {
                dialog.dismiss()

                listener.onError(appError)
            }

            override fun onSuccess(result: EmpfaengerDetails) {
                dialog.dismiss()

                listener.onDetails(result)
            }

            override fun onCancelled() {
                dialog.showProgress()
            }
        })
    }

    fun attach() {
        // Each attach creates a new repository, so the payee list is requested again every time.
        val loader = PayeeRepository(service)
        loader.loadPayees()

        val adapter = PayeeListAdapter(context, loader)

        editText.setAdapter(adapter)
        // Looks up the clicked row in the adapter by its position and applies that payee.
        editText.setOnItemClickListener { _, _, position, _ ->
            applyPayee(loader, adapter.getItem(position)!!)
        }

        loader.setListener(object: PayeeRepository.PayeesListener {
            override fun onLoaded() {
                // Once the payees are in, this cycles focus on the field and closes the drop-down.
                editText.clearFocus()
                editText.requestFocus()
                editText.dismissDropDown()

                // Unregisters itself, so success is reported only for the first completed load.
                loader.setListener(null)

                listener.onSuccess()
            }
        })
    }

    fun detach() {
        editText.setAdapter(null)
    }
}

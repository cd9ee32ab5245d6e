/*
 * Loads the payee list from the service once, keeps it sorted and hands out the cached list. The
 * first getPayees call triggers the request and returns at once. The registered listener is told
 * when the result arrives, so callers should read the list again after onLoaded. loadDetails is a
 * separate pass-through for a single payee.
 */
package app.recipient

import app.callbacks.ResultCallback2
import app.errors2.AppError
import de.prirovik.ihb.bankingapp.feature.auftrag.service.EmpfaengerService
import de.prirovik.ihb.bankingapp.json.Empfaenger
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.bankingapp.json.EmpfaengerList
import recipient.list.RecipientComparator

/**
 * Loads payees from payee service
 */
class PayeeRepository(private val service: EmpfaengerService) {
    interface PayeesListener {
        fun onLoaded()
    }

    /**
     * Once loaded is set, loadPayees no longer contacts the service.
     */
    private var loading = false
    private var loaded = false

    private var listener: PayeesListener? = null
    private var payees = listOf<Empfaenger>()

    /**
     * Returns immediately with the current cache. If the service answers asynchronously, this is
     * still empty on the first call.
     */
    fun getPayees() : List<Empfaenger> {
        loadPayees()

        return cachedPayees()
    }

    fun loadPayees() {
        if (!loading && !loaded) {
            service.getEmpfaengerList(object : ResultCallback2<EmpfaengerList> {
                override fun onSuccess(result: EmpfaengerList) {
                    loading = false
                    loaded = true

                    setPayees(result.list)
                    listener?.onLoaded()
                }

                // loaded stays false, so a later getPayees or loadPayees call asks the service
                // again.
                override fun onError(appError: AppError) {
                    loading = false
                }

                override fun onCancelled() {
                    loading = true
                }
            })
        }
    }

    fun loadDetails(empfaenger: Empfaenger, callback: ResultCallback2<EmpfaengerDetails>) {
        service.getEmpfaengerDetails(empfaenger.id, callback)
    }

    /**
     * sortedWith builds a new list, so the caller's list is not reordered.
     */
    fun setPayees(empfaengerList: List<Empfaenger>) {
        payees = empfaengerList.sortedWith(RecipientComparator())
    }

    fun setListener(listener: PayeesListener?) {
        this.listener = listener
    }

    private fun cachedPayees(): List<Empfaenger> {
        return payees
    }
}

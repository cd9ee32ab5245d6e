/*
 * Links the recipient screens to EmpfaengerService: each request passes a callback that writes its
 * outcome into one holder of TemplateDataHolder (listState, detailsState or freigabeState). Lists
 * are sorted by name before they are stored.
 */
package recipient.list

import app.callbacks.DelegatingCallback
import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.feature.auftrag.service.EmpfaengerService
import de.prirovik.ihb.bankingapp.json.Empfaenger
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.bankingapp.json.EmpfaengerList
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.FreigabeverfahrenStatus
import de.prirovik.ihb.bankingapp.json.NoContent

class RecipientListPresenter(private val recipientModel: TemplateDataHolder,
                             private val recipientService: EmpfaengerService)
{
    /**
     * True only while a list is loaded and has fewer than 100 entries; with no list yet it returns
     * false.
     */
    fun canAddRecipient(): Boolean {
        val recipients = recipientModel.listState.value as EmpfaengerList?
        return recipients != null && recipients.list.size < 100
    }

    /**
     * Fetches only when listState is not fresh.
     */
    public fun refreshListIfStale() {
        if (!recipientModel.listState.isFresh) {
            fetchList()
        }
    }

    /**
     * A successful delete sets freigabeState to a FreigabeVerfahren whose three statuses are all
     * NICHT_FREIGESCHALTET, while errors and cancellation are passed on unchanged. The list itself
     * is not fetched again here.
     */
    public fun deactivateRecipient(empfaengerDetails: Empfaenger)
    {
        recipientService.deleteEmpfaenger2(empfaengerDetails.id,
            object : ResultCallback2<NoContent> {
                override fun onSuccess(result: NoContent) {
                    recipientModel.freigabeState.onSuccess(
                        FreigabeVerfahren(
                            FreigabeverfahrenStatus.NICHT_FREIGESCHALTET,
                            FreigabeverfahrenStatus.NICHT_FREIGESCHALTET,
                            FreigabeverfahrenStatus.NICHT_FREIGESCHALTET
                        )
                    )
                }

                override fun onError(appError: AppError) {
                    recipientModel.freigabeState.onError(appError)
                }

                override fun onCancelled() {
                    recipientModel.freigabeState.onCancelled()
                }

            })
    }

    class RecipientDetailsCallback(holder: ResultHolder<EmpfaengerDetails>) :
        DelegatingCallback<EmpfaengerDetails>(holder)

    /**
     * The details result goes into detailsState through DelegatingCallback without any change.
     */
    public fun loadDetails(id: String) {
        recipientService.getEmpfaengerDetails(id, RecipientDetailsCallback(recipientModel.detailsState))
    }

    /**
     * Fetches even when listState is fresh, unlike refreshListIfStale.
     */
    public fun reload() {
        fetchList()
    }

    private fun fetchList() {
        recipientService.getEmpfaengerList(RecipientListCallback(recipientModel.listState))
    }

    class RecipientListCallback(holder: ResultHolder<EmpfaengerList>) :
        DelegatingCallback<EmpfaengerList>(holder) {
        /**
         * sortedWith builds a new list, and copy puts it into a new result, so the holder gets a
         * name-ordered list while the received object keeps its original order.
         */
        override fun onSuccess(result: EmpfaengerList) {
            val sortedItems = result.empfaenger.sortedWith(RecipientComparator())
            super.onSuccess(result.copy(empfaenger = sortedItems))
        }
    }
}

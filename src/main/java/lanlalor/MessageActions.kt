/*
 * Forwards message loading, deletion and mark-as-read requests to the service, passing it result
 * holders from the shared model so each outcome lands there. Loaded messages go through a callback
 * that keeps one message kind, drops entries carrying a deletion date, and sorts the rest before
 * passing them on.
 */
package lanlalor

import app.callbacks.DelegatingCallback
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorServiceImpl
import de.prirovik.ihb.bankingapp.json.KukoNachrichtId
import de.prirovik.ihb.bankingapp.json.KukoNachrichten
import de.prirovik.ihb.bankingapp.json.KukoNachrichtenart
import de.prirovik.ihb.bankingapp.json.comparator.NachrichtenComparator
import app.result.ResultHolder

class MessageActions(private val model: MessageModel, private val service: SolnonorServiceImpl) {

    fun loadMessages(nachrichtenart: KukoNachrichtenart) {
        // Each call builds a new callback that captures the requested kind.
        service.loadMessages(FilteredMessagesCallback(nachrichtenart, model.messages))
    }

    fun deleteMessages(nachrichtIds: List<KukoNachrichtId>) {
        service.deleteNachrichten(nachrichtIds, model.bulkDeleteResult)
    }

    fun markAsRead(id: KukoNachrichtId) {
        service.markAsRead(id, model.markAsReadResult)
    }

    class FilteredMessagesCallback(
        private val nachrichtenart: KukoNachrichtenart,
        resultHolder: ResultHolder<KukoNachrichten>
    ) : DelegatingCallback<KukoNachrichten>(resultHolder) {

        /**
         * Filtering and sorting run before super.onSuccess, so the delegate receives only the
         * narrowed, ordered list.
         */
        override fun onSuccess(result: KukoNachrichten) {
            result.nachrichtDetails
                .filter { it.id.nachrichtenart == nachrichtenart }
                .filter { it.loeschdatum == null }
                .sortedWith(NachrichtenComparator())
                .let {
                    super.onSuccess(KukoNachrichten(it))
                }
        }
    }
}

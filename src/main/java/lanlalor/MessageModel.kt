/*
 * Holds one result holder per message operation; MessageActions passes each to the service so
 * results arrive here.
 */
package lanlalor

import de.prirovik.ihb.bankingapp.json.KukoNachrichten
import de.prirovik.ihb.bankingapp.json.NoContent
import app.result.ResultHolder

class MessageModel {
    val messages = ResultHolder<KukoNachrichten>()
    val markAsReadResult = ResultHolder<NoContent>()
    val bulkDeleteResult = ResultHolder<NoContent>()
}

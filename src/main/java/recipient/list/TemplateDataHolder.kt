/*
 * Groups three ResultHolder instances, for the list, the details and a FreigabeVerfahren result,
 * shared between the presenter and the fragment's callbacks.
 */
package recipient.list

import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.bankingapp.json.EmpfaengerList
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import app.result.ResultHolder

class TemplateDataHolder {
    companion object

    val listState = ResultHolder<EmpfaengerList>()

    val detailsState = ResultHolder<EmpfaengerDetails>()

    val freigabeState = ResultHolder<FreigabeVerfahren>()
}

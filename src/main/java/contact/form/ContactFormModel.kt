/*
 * Form state shared by the field presenters, the send presenter and the approval callback: four
 * validated texts and the approval-method holder.
 */
package contact.form

import app.validation.ObservableStringValidation
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

class ContactFormModel {

    val topic = ObservableStringValidation()
    val email = ObservableStringValidation()
    val phone = ObservableStringValidation()
    val message = ObservableStringValidation()

    val approvalMethod = ResultHolder<FreigabeVerfahren>()
}

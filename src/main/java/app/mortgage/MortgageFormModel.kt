/*
 * Holds the observable state shared by the mortgage form's fragment and presenter. It adds two
 * amount inputs, the chosen purpose and the assembled extra data to the contact pair inherited
 * from ConsultationPair.
 */
package app.mortgage

import androidx.databinding.ObservableField
import app.advisory.ConsultationPair
import app.observable.ObservableStringField
import app.validation.ObservableStringValidation
import de.prirovik.ihb.bankingapp.json.TerminBaufinanzierungsZusatzdaten

internal class MortgageFormModel : ConsultationPair() {
    private val validationRules = ObservableStringField()
    val finanzierungssummeInput = ObservableStringValidation()
    val einkommenInput = ObservableStringValidation()
    val vorhabenField = ObservableField<TerminBaufinanzierungsZusatzdaten.Vorhaben>()
    /**
     * Only the presenter sets this, after validation passes, and the fragment navigates on its
     * value.
     */
    val zusatzdatenField = ObservableField<TerminBaufinanzierungsZusatzdaten>()
}

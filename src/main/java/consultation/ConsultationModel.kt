/*
 * Adds message text and a send flag to ConsultationPair's fields; the fragment and its presenter
 * share one instance.
 */
package consultation

import androidx.databinding.ObservableBoolean
import app.advisory.ConsultationPair
import app.validation.ObservableStringValidation

class ConsultationModel : ConsultationPair() {
    val summary = ObservableStringValidation()
    val sendEnabled = ObservableBoolean()
}

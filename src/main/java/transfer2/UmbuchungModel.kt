/*
 * Extends the transfer form state with a free-text Empfänger string and the selected
 * UmbuchungZielkonto, each exposed as a fixed reference to a mutable observable.
 */
package transfer2

import androidx.databinding.ObservableField
import app.observable.ObservableStringField
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonto
import app.transfer.TransferFormState

class UmbuchungModel : TransferFormState() {
    private val empfaengerField = ObservableStringField()
    private val zielkontoField = ObservableField<UmbuchungZielkonto>()

    val empfaenger: ObservableStringField
        get() = empfaengerField

    val zielkonto: ObservableField<UmbuchungZielkonto>
        get() = zielkontoField
}

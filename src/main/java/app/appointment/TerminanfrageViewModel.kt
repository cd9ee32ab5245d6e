/*
 * Validates the appointment form held in TerminanfrageModel and sends it through
 * ContactFormService only when every check passes, with sendState as the result holder. Six checks
 * are combined: text checks for subject, email, phone and message, a date check built on
 * tomorrow's date, and a time-range check over von and bis. The time-range check also runs on its
 * own whenever either time changes, so its result updates before submit.
 */
package app.appointment

import androidx.databinding.ObservableField
import app.date.CalendarDate
import app.observable2.TypedObservableCallback
import app.validation.ObservableDateValidation
import app.validation2.CharacterSetValidator
import app.validation2.DefaultPhoneNumberValidator
import app.validation4.EmailValidation
import app.validation6.CombinedValidator
import app.validation6.ObservableStringValidator
import app.validation6.TimeRangeValidator
import app.validation6.Validator
import contact.form.ContactFormHandler
import de.prirovik.ihb.bankingapp.feature.kontakt.ContactFormService
import de.prirovik.ihb.bankingapp.json.TerminanfrageInput
import java.time.LocalTime

class TerminanfrageViewModel(
    private val model: TerminanfrageModel,
    private val service: ContactFormService,
    today: CalendarDate
) {

    /**
     *  Datum einen Tag nach dem heutigen Tag; Ausgangsdatum fuer Auswahl und Validierung
     */
    val date = today.plusDays(1)


    /**
     * Kept in its own field because the init callbacks rerun this check alone, without validating
     * the whole form.
     */
    private val timeRange: Validator = TimeRangeValidator(model.von, model.bis, model.vonTime, model.bisTime)

    private val validator: Validator = CombinedValidator(
        ObservableStringValidator(model.thema, CharacterSetValidator()),
        ObservableStringValidator(model.email, EmailValidation()),
        ObservableStringValidator(model.telefonnummer, DefaultPhoneNumberValidator()),
        ObservableStringValidator(model.nachricht, ContactFormHandler()),
        ObservableDateValidation(model.datumValue, model.datum, date, false),
        timeRange
    )

    init {

        // The returned flag is discarded; only what the range validator does to the fields it was
        // given matters here.
        model.bisTime.addOnPropertyChangedCallback(object :
            TypedObservableCallback<ObservableField<LocalTime>>() {
            override fun onSenderChanged(sender: ObservableField<LocalTime>) {
                timeRange.isValid()
            }
        })

        model.vonTime.addOnPropertyChangedCallback(object :
            TypedObservableCallback<ObservableField<LocalTime>>() {
            override fun onSenderChanged(sender: ObservableField<LocalTime>) {
                timeRange.isValid()
            }
        })
    }


    fun submit() {
        // Returns without any further action when invalid; messages reach the user through the
        // presenters bound to the validation fields.
        if (!validator.isValid()) return


        val thema = model.thema.value()!!
        val nachricht = model.nachricht.value()!!
        // Email is not force-unwrapped and is passed on as read, while date and times may be null
        // when left unset.
        val email = model.email.value()
        val telefonnummer = model.telefonnummer.value()!!
        val datum = model.datumValue.get()
        val von = model.vonTime.get()
        val bis = model.bisTime.get()
        val input = TerminanfrageInput(thema, nachricht, email, telefonnummer, datum, von, bis)
        // The service reports the outcome into sendState, which the fragment's request presenter
        // observes.
        service.requestAppointment(input, model.sendState)
    }

    companion object {
    }
}

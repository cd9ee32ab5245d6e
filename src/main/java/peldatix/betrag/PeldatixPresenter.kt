package peldatix.betrag

import androidx.databinding.Observable
import app.errors2.ErrorCodes
import app.finance.Money
import app.form.CurrencyFormatter
import app.validation6.AllValidator
import app.validation6.NullCheckValidator
import app.validation6.Validator
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixRepository
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix
import de.prirovik.ihb.bankingapp.json.VormerkungInputFuerPeldatix

/**
 * Validates the amount form and starts the booking request; the request result arrives later
 * through model.gebuehr, not as a return value.
 */
class PeldatixPresenter(
    private val model: PeldatixBetragModel,
    private val peldatixService: PeldatixRepository
) {
    private val validator: Validator

    /**
     * Wenn die Liste der zulässigen Konten ankommt und genau 1 Konto enthält,
     * ist dieses Konto direkt ausgewählt.
     */
    init {
        // Runs whenever the list arrives (the holder ends its loading state before it stores the
        // list), so a single-account list also overwrites a choice made earlier.
        model.zulaessigeKonten.observableSuccess.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val konten = model.zulaessigeKonten.value
                if (konten != null && konten.size == 1) {
                    model.konto.set(konten[0])
                }
            }
        })

        val kontoValidator = NullCheckValidator(
            observableField = model.konto,
            observableValidation = model.validationError,
            appError = ErrorCodes.CashPaymentErrors.kontoLeer
        )
        val betragValidator = BetragValidator(model.validationError, model.betragEingabe)
        // Both checks write into the same validationError field, so the one that fails last
        // decides the shown error.
        validator = AllValidator(kontoValidator, betragValidator)
    }

    fun submitVormerkung(transaktionsArt: TransaktionsArtFuerPeldatix) {
        if (validator.isValid()) {
            // The non-null assertion holds because BetragValidator only passes when the text is
            // non-null and parses.
            val betragEingabe = CurrencyFormatter.parseGermanAmount(model.betragEingabe.get()!!)
            // Rounds to two decimals before wrapping in Money, e.g. "12,345" parses to 12.345 and
            // is sent as 12.35 or 12.34 depending on the formatter's rounding.
            val betrag = Money(CurrencyFormatter.formatAmount(betragEingabe, 2))
            // Stored so the fee screen and transaction text later show exactly the amount that was
            // submitted.
            model.betragValid.set(betrag)

            // Safe to dereference here because the null check on konto is part of validator.
            val ibanKonto = model.konto.get()!!.iban
            val input = VormerkungInputFuerPeldatix(ibanKonto, betrag, transaktionsArt)

            peldatixService.createVormerkung(input, model.gebuehr)
        }
    }
}

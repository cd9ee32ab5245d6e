/*
 * Creates PeldatixTransaktionstext in two ways. One reads live observables when the text is built;
 * the other uses fixed values. Both use today's date.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import androidx.databinding.ObservableField
import app.date.CalendarDate
import app.finance.Iban
import app.finance.Money
import app.konto.display.AccountDisplay

fun fromObservables(
    kontoObservable: ObservableField<AccountDisplay>,
    betragObservable: ObservableField<Money>
): PeldatixTransaktionstext {
    return PeldatixTransaktionstext(
        getKontoIban = { kontoObservable.get()?.iban },
        getBetrag = betragObservable::get,
        getDatum = CurrentDateSupplierDefault
    )
}

/**
 * Both values are non-null, so the amount and IBAN blocks always appear.
 */
fun fromValues(
    kontoIban: Iban,
    betrag: Money
): PeldatixTransaktionstext {
    return PeldatixTransaktionstext(
        getKontoIban = { kontoIban },
        getBetrag = { betrag },
        getDatum = CurrentDateSupplier
    )
}

/**
 * Returns CalendarDate.today() on every call, so the date is the day the text is built.
 */
private object CurrentDateSupplier : () -> CalendarDate {
    override fun invoke(): CalendarDate {
        return CalendarDate.today()
    }
}

private object CurrentDateSupplierDefault : () -> CalendarDate {
    override fun invoke(): CalendarDate {
        return CalendarDate.today()
    }
}

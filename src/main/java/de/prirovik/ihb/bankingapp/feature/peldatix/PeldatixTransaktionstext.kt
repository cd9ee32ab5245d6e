/*
 * Builds the confirmation text blocks for a Peldatix transaction from supplier functions. The
 * suppliers are read again on each buildDetails call.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import app.confirmation.HeaderText
import app.confirmation.TextBlockList
import app.date.CalendarDate
import de.prirovik.ihb.mobile.app.R
import app.finance.Iban
import app.finance.Money

class PeldatixTransaktionstext(
    private val getKontoIban: () -> Iban?,
    private val getBetrag: () -> Money?,
    private val getDatum: () -> CalendarDate
) {

    fun buildDetails(): TextBlockList {
        // The order is general text, amount, IBAN, date. A null amount or IBAN drops that block
        // through filterNotNull. For example, if both are null only two blocks remain.
        val items = listOf(
            HeaderText(
                R.string.transaktionfreigabe_verfahren_allgemein,
                R.string.peldatix_vormerken_transaktion_text
            ),
            getBetrag()?.let {
                HeaderText(
                    R.string.transaktionfreigabe_verfahren_betrag,
                    it.formatWithCurrency()
                )
            },
            getKontoIban()?.let {
                HeaderText(
                    R.string.transaktionfreigabe_verfahren_iban,
                    it.formatted
                )
            },
            HeaderText(
                R.string.transaktionfreigabe_verfahren_datum,
                getDatum().formatGerman()
            )
        ).filterNotNull()
        return TextBlockList(items)
    }
}

/*
 * Turns banking records (turnovers, orders, recipients and account details) into ordered
 * label/value rows wrapped in a TextBlockList. Each label comes from a string resource through
 * resolveString, using the ResourceResolver handed to DetailFormatter. Each public method builds a
 * fixed sequence of rows, and value text comes either from helpers not defined in this class or
 * straight from record fields. Three private builders decide what a missing value does: row keeps
 * the label and shows "-", while optionalRow and titledRow return null so that listOfNotNull in
 * the account methods drops the row. The class holds no fields, so its methods can be called in
 * any order.
 */
package app.confirmation

import androidx.annotation.StringRes

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.json.ZendetixDetails
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.bankingapp.json.KontenKontoDetails
import de.prirovik.ihb.bankingapp.json.Selbenor
import de.prirovik.ihb.bankingapp.json.OffeneTorsafen
import de.prirovik.ihb.bankingapp.json.Umsatz
import de.prirovik.ihb.mobile.app.R
import app.resources.AppResourceResolver
import app.resources.ResourceResolver

/**
 * The resolver defaults to one built on App.CONTEXT and is passed on to DetailFormatter; passing
 * another ResourceResolver changes where every resolved label and text comes from.
 */
class TransactionRowFormatter(
    resourceResolver: ResourceResolver = AppResourceResolver(App.CONTEXT),
) : DetailFormatter(resourceResolver) {
    /**
     * The turnover type is first mapped to a resource id by DetailFormatter.typeStringRes and then
     * resolved, so the row shows localized text rather than the raw type. Plain listOf is enough
     * here because row never returns null.
     */
    fun umsatzRows(umsatz: Umsatz): TextBlockList =
        TextBlockList(listOf(
            row(R.string.umsatzdetails_art, resolveString(DetailFormatter.typeStringRes(umsatz.typ))),
            row(R.string.umsatzdetails_buchung, umsatz.buchungsdatum.formatGerman()),
            row(R.string.umsatzdetails_werstellung, umsatz.wertstellungsdatum.formatGerman()),
            row(R.string.umsatzdetails_buchungstext, formatBookingText(umsatz.empfaengerBuchungstext)),
        ))

    /**
     * The booking and value dates go through formatDate rather than formatGerman; formatDate also
     * takes nullable dates (it receives ?. chains below), and if it yields null, row shows "-".
     */
    fun selbenorRows(auftrag: Selbenor): TextBlockList =
        TextBlockList(listOf(
            row(R.string.transaktionfreigabe_verfahren_betrag, auftrag.betrag.formatWithCurrency()),
            row(R.string.transaktionfreigabe_verfahren_buchungsdatum, formatDate(auftrag.buchungsdatum)),
            row(R.string.transaktionfreigabe_verfahren_werstellungsdatum, formatDate(auftrag.wertstellungsdatum)),
            row(R.string.transaktionfreigabe_verfahren_empfaengerbuchungstext, formatBookingText(auftrag.empfaengerBuchungstext)),
        ))

    /**
     * Eight rows in a fixed order. The first seven use the same label keys and order as
     * zendetixRows, so one-off and standing transfers line up field by field.
     */
    fun offeneTorsafenRows(auftrag: OffeneTorsafen): TextBlockList =
        TextBlockList(listOf(
            row(R.string.transaktionfreigabe_verfahren_empfaenger, auftrag.empfaenger),
            row(R.string.transaktionfreigabe_verfahren_iban, auftrag.iban.formatted),
            row(R.string.transaktionfreigabe_verfahren_bic, auftrag.bic.value),
            row(R.string.transaktionfreigabe_verfahren_institut, auftrag.institut),
            row(R.string.transaktionfreigabe_verfahren_betrag, auftrag.betrag.formatWithCurrency()),
            row(R.string.transaktionfreigabe_verfahren_verwendungszweck1, auftrag.verwendungszweck.line1),
            row(R.string.transaktionfreigabe_verfahren_verwendungszweck2, auftrag.verwendungszweck.line2),
            row(R.string.transaktionfreigabe_verfahren_ausfuehrungsdatum, auftrag.ausfuehrungsdatum.formatGerman()),
        ))

    /**
     * The period is mapped through DetailFormatter.periodStringRes and resolved, and the next
     * execution date is formatted directly. The last execution goes through formatDate, so if that
     * returns null for a missing date the row shows "-".
     */
    fun zendetixRows(auftrag: ZendetixDetails): TextBlockList =
        TextBlockList(listOf(
            row(R.string.transaktionfreigabe_verfahren_empfaenger, auftrag.empfaenger),
            row(R.string.transaktionfreigabe_verfahren_iban, auftrag.iban.formatted),
            row(R.string.transaktionfreigabe_verfahren_bic, auftrag.bic.value),
            row(R.string.transaktionfreigabe_verfahren_institut, auftrag.institut),
            row(R.string.transaktionfreigabe_verfahren_betrag, auftrag.betrag.formatWithCurrency()),
            row(R.string.transaktionfreigabe_verfahren_verwendungszweck1, auftrag.verwendungszweck.line1),
            row(R.string.transaktionfreigabe_verfahren_verwendungszweck2, auftrag.verwendungszweck.line2),
            row(R.string.transaktionfreigabe_verfahren_ausfuehrungsperiode, resolveString(DetailFormatter.periodStringRes(auftrag.ausfuehrungsperiode))),
            row(R.string.transaktionfreigabe_verfahren_naechsteausfuehrung, auftrag.datumNaechsteAusfuehrung.formatGerman()),
            row(R.string.transaktionfreigabe_verfahren_letzteausfuehrung, formatDate(auftrag.datumLetzteAusfuehrung)),
        ))

    /**
     * The trusted flag is shown as the literal "Ja" or "Nein", not through a string resource, so
     * it does not depend on the resolver. Unlike the transfer layouts, there is no amount row.
     */
    fun empfaengerRows(auftrag: EmpfaengerDetails): TextBlockList =
        TextBlockList(listOf(
            row(R.string.transaktionfreigabe_verfahren_empfaenger, auftrag.name),
            row(R.string.transaktionfreigabe_verfahren_iban, auftrag.iban.formatted),
            row(R.string.transaktionfreigabe_verfahren_bic, auftrag.bic.value),
            row(R.string.transaktionfreigabe_verfahren_institut, auftrag.institut),
            row(R.string.transaktionfreigabe_verfahren_verwendungszweck1, auftrag.verwendungszweck.line1),
            row(R.string.transaktionfreigabe_verfahren_verwendungszweck2, auftrag.verwendungszweck.line2),
            row(R.string.transaktionfreigabe_verfahren_vertrauenswuerdig, if (auftrag.vertrauenswuerdig) "Ja" else "Nein"),
        ))

    /**
     * Rows for a current account. girokontoDetails may be null; every field read through it then
     * reaches its formatter as null, and the orEmpty calls turn a missing bankcard or
     * bevollmaechtigte value into an empty one before formatting.
     */
    fun girokontoRows(details: KontenKontoDetails): TextBlockList {
        val girokontoDetails = details.girokontoDetails
        // listOfNotNull is needed because optionalRow and titledRow can return null. For example,
        // if formatAmount yields null for a missing abzahlrate, that row is dropped, whereas a
        // null result for ueberziehungsmoeglichkeit still gives an overdraft row showing "-".
        return TextBlockList(listOfNotNull(
            row(R.string.kontodetails_inhaber, formatAccountHolder(details.kontoinhaber)),
            row(R.string.kontodetails_kontoart, details.kontoart),
            row(R.string.kontodetails_iban, details.iban.formatted),
            row(R.string.kontodetails_aktuellersaldo, details.saldo.formatWithCurrency()),
            optionalRow(
                R.string.kontodetails_pfaendungsschutzkonto_verfuegbarerBetrag,
                formatAmount(girokontoDetails?.pfaendungsschutzkontoDetails?.verfuegbarerBetrag),
            ),
            titledRow(
                title = formatForfeitableSum(girokontoDetails?.pfaendungsschutzkontoDetails?.datumVerfallenderTeilbetrag),
                value = formatAmount(girokontoDetails?.pfaendungsschutzkontoDetails?.verfallenderTeilbetrag),
            ),
            row(R.string.kontodetails_kundennummer, details.kundennummer),
            row(R.string.kontodetails_ueberziehungsmoeglichkeit, formatAmount(girokontoDetails?.ueberziehungsmoeglichkeit)),
            optionalRow(R.string.kontodetails_abzahlrate, formatAmount(girokontoDetails?.abzahlrate)),
            row(R.string.kontodetails_erstelltebankcards, formatBankcards(girokontoDetails?.bankcard.orEmpty())),
            row(R.string.kontodetails_header_konto_bevollmaechtigte, formatAuthorizedPersons(girokontoDetails?.bevollmaechtigte.orEmpty())),
            optionalRow(R.string.kontodetails_eroeffnetam, formatDate(details.eroeffnetAm)),
            row(R.string.kontodetails_datum, details.saldoDatum.formatGerman()),
        ))
    }

    /**
     * Rows for a credit card account. Only the opening date is optional; the limit row always
     * appears (with "-" if formatAmount yields null), and the shipping address comes last.
     */
    fun kreditkartenRows(details: KontenKontoDetails): TextBlockList {
        val kreditkartenkontoDetails = details.kreditkartenkontoDetails
        return TextBlockList(listOfNotNull(
            row(R.string.kontodetails_inhaber, formatAccountHolder(details.kontoinhaber)),
            row(R.string.kontodetails_kontoart, details.kontoart),
            row(R.string.kontodetails_iban, details.iban.formatted),
            row(R.string.kontodetails_aktuellersaldo, details.saldo.formatWithCurrency()),
            row(R.string.kontodetails_kundennummer, details.kundennummer),
            row(R.string.kontodetails_kreditkartenlimit, formatAmount(kreditkartenkontoDetails?.kreditkartenlimit)),
            optionalRow(R.string.kontodetails_eroeffnetam, formatDate(details.eroeffnetAm)),
            row(R.string.kontodetails_datum, details.saldoDatum.formatGerman()),
            row(R.string.kontodetails_versandadresse, formatShippingAddress(details.versandadresse)),
        ))
    }

    /**
     * Rows for a loan account. Only the opening date is optional. belastungsKonto is passed
     * through unformatted, so when it or kreditkontoDetails is null, the row shows "-".
     */
    fun kreditkontoRows(details: KontenKontoDetails): TextBlockList {
        val kreditkontoDetails = details.kreditkontoDetails
        return TextBlockList(listOfNotNull(
            row(R.string.kontodetails_inhaber, formatAccountHolder(details.kontoinhaber)),
            row(R.string.kontodetails_kontoart, details.kontoart),
            row(R.string.kontodetails_iban, details.iban.formatted),
            row(R.string.kontodetails_bewilligterbetrag, formatAmount(kreditkontoDetails?.bewilligterBetrag)),
            row(R.string.kontodetails_bewilligungsdatum, formatDate(kreditkontoDetails?.bewilligungsDatum)),
            row(R.string.kontodetails_kundennummer, details.kundennummer),
            optionalRow(R.string.kontodetails_eroeffnetam, formatDate(details.eroeffnetAm)),
            row(R.string.kontodetails_ausgezahlterbetrag, formatAmount(kreditkontoDetails?.ausgezahlterBetrag)),
            row(R.string.kontodetails_versandadresse, formatShippingAddress(details.versandadresse)),
            row(R.string.kontodetails_belastungskonto, kreditkontoDetails?.belastungsKonto),
            row(R.string.kontodetails_zinssatz, formatPercent(kreditkontoDetails?.zinssatz)),
            row(R.string.kontodetails_gueltigbis, formatDate(kreditkontoDetails?.gueltigBis)),
        ))
    }

    /**
     * Rows for a savings account. Expiry date, opening date, interest rate and bonus rate drop out
     * when their formatted value is null. The losnummern are joined by joinWithSpaces after
     * orEmpty, so a missing list still yields a row.
     */
    fun sparkontoRows(details: KontenKontoDetails): TextBlockList {
        val sparkontoDetails = details.sparkontoDetails
        return TextBlockList(listOfNotNull(
            row(R.string.kontodetails_inhaber, formatAccountHolder(details.kontoinhaber)),
            row(R.string.kontodetails_kontoart, details.kontoart),
            row(R.string.kontodetails_iban, details.iban.formatted),
            optionalRow(R.string.kontodetails_ablaufdatum, formatDate(sparkontoDetails?.ablaufdatum)),
            row(R.string.kontodetails_kundennummer, details.kundennummer),
            optionalRow(R.string.kontodetails_eroeffnetam, formatDate(details.eroeffnetAm)),
            row(R.string.kontodetails_datum, details.saldoDatum.formatGerman()),
            optionalRow(R.string.kontodetails_zinssatz, formatPercent(sparkontoDetails?.zinssatz)),
            optionalRow(R.string.kontodetails_bonuszinssatz, formatPercent(sparkontoDetails?.bonussatzProzent)),
            row(R.string.kontodetails_versandadresse, formatShippingAddress(details.versandadresse)),
            row(R.string.kontodetails_losnummern, joinWithSpaces(sparkontoDetails?.losnummern.orEmpty())),
            row(R.string.kontodetails_header_konto_bevollmaechtigte, formatAuthorizedPersons(sparkontoDetails?.bevollmaechtigte.orEmpty())),
        ))
    }

    // Yields no row when the value is missing, so listOfNotNull drops it.
    private fun optionalRow(@StringRes key: Int, value: String?) =
        value?.let { HeaderText(resolveString(key), it) }

    // Shows "-" when the value is missing.
    private fun row(@StringRes key: Int, value: String?) =
        if (value != null) HeaderText(resolveString(key), value) else HeaderText(resolveString(key), "-")

    /**
     * Unlike row and optionalRow, the caller supplies the label as ready text instead of a
     * resource id. The row exists only when both title and value are non-null; otherwise it
     * returns null and listOfNotNull drops it.
     */
    private fun titledRow(title: String?, value: String?) =
        if (title != null && value != null) HeaderText(title, value) else null
}

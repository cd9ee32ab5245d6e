/*
 * Builds confirmation rows for transfer, standing-order and recipient input objects. It copies
 * each input into the matching details type, with an empty id and the given institute, and hands
 * that to a TransactionRowFormatter, so inputs and stored records share one layout. Create and
 * update variants differ only in which input type or date they pass on. umbuchungRows is the one
 * method that builds HeaderText rows directly. The detail variants accept nullable records but
 * throw when given null.
 */
package app.confirmation

import app.date.ModernDate
import app.finance.Bic
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.json.ZendetixDetails
import de.prirovik.ihb.bankingapp.json.ZendetixInput
import de.prirovik.ihb.bankingapp.json.ZendetixInputCreate
import de.prirovik.ihb.bankingapp.json.ZendetixInputUpdate
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.bankingapp.json.EmpfaengerInput
import de.prirovik.ihb.bankingapp.json.Selbenor
import de.prirovik.ihb.bankingapp.json.OffeneTorsafen
import de.prirovik.ihb.bankingapp.json.TorsafenInput
import de.prirovik.ihb.bankingapp.json.UmbuchungInput
import de.prirovik.ihb.mobile.app.R
import app.resources.AppResourceResolver
import app.resources.ResourceResolver

class TransferRows(
    resourceResolver: ResourceResolver = AppResourceResolver(App.CONTEXT),
) : DetailFormatter(resourceResolver) {
    /**
     * Built with the same resolver as this class, so labels resolved here and in the delegate come
     * from one source.
     */
    private val formatter = TransactionRowFormatter(resourceResolver)

    /**
     * For a new standing order, the first execution date is what the confirmation shows as the
     * next execution.
     */
    fun createZendetixRows(auftrag: ZendetixInputCreate, institut: String): TextBlockList =
        zendetixRows(auftrag.toBase(), auftrag.datumErsteAusfuehrung, institut)

    /**
     * An update passes datumNaechsteAusfuehrung instead.
     */
    fun updateZendetixRows(auftrag: ZendetixInputUpdate, institut: String): TextBlockList =
        zendetixRows(auftrag.toBase(), auftrag.datumNaechsteAusfuehrung, institut)

    /**
     * The date is required: a null ausfuehrungsdatum throws NullPointerException at !!. The same
     * date fills both datumNaechsteAusfuehrung and datumErsteAusfuehrung, and only the former is
     * shown by TransactionRowFormatter.zendetixRows.
     */
    protected fun zendetixRows(
        auftrag: ZendetixInput,
        ausfuehrungsdatum: ModernDate?,
        institut: String,
    ): TextBlockList =
        formatter.zendetixRows(
            ZendetixDetails(
                id = "",
                empfaenger = auftrag.empfaenger,
                betrag = auftrag.betrag,
                iban = auftrag.iban,
                bic = auftrag.bic,
                institut = institut,
                verwendungszweck = auftrag.verwendungszweck,
                ausfuehrungsperiode = auftrag.ausfuehrungsperiode,
                datumNaechsteAusfuehrung = ausfuehrungsdatum!!,
                datumErsteAusfuehrung = ausfuehrungsdatum,
                datumLetzteAusfuehrung = auftrag.datumLetzteAusfuehrung
            )
        )

    /**
     * Create and update produce identical rows for the same input.
     */
    fun createEmpfaengerRows(auftrag: EmpfaengerInput, institut: String): TextBlockList =
        empfaengerRows(auftrag, institut)

    fun updateEmpfaengerRows(auftrag: EmpfaengerInput, institut: String): TextBlockList =
        empfaengerRows(auftrag, institut)

    /**
     * The empty id is never shown, since TransactionRowFormatter.empfaengerRows has no id row.
     */
    protected fun empfaengerRows(auftrag: EmpfaengerInput, institut: String): TextBlockList =
        formatter.empfaengerRows(
            EmpfaengerDetails(
                id = "",
                name = auftrag.name,
                iban = auftrag.iban,
                bic = auftrag.bic,
                institut = institut,
                verwendungszweck = auftrag.verwendungszweck,
                vertrauenswuerdig = auftrag.vertrauenswuerdig,
            )
        )

    /**
     * Identical to updateTorsafenRows for the same input.
     */
    fun createTorsafenRows(auftrag: TorsafenInput, institut: String): TextBlockList =
        torsafenRows(auftrag, institut)

    fun updateTorsafenRows(auftrag: TorsafenInput, institut: String): TextBlockList =
        torsafenRows(auftrag, institut)

    /**
     * terminueberweisung is fixed to false and the id is empty. Neither is shown by offeneTorsafenRows.
     */
    protected fun torsafenRows(auftrag: TorsafenInput, institut: String): TextBlockList =
        formatter.offeneTorsafenRows(
            OffeneTorsafen(
                id = "",
                empfaenger = auftrag.empfaenger,
                betrag = auftrag.betrag,
                iban = auftrag.iban,
                bic = auftrag.bic,
                institut = institut,
                verwendungszweck = auftrag.verwendungszweck,
                ausfuehrungsdatum = auftrag.ausfuehrungsdatum,
                terminueberweisung = false,
            )
        )

    /**
     * Built without row, so each value appears exactly as given, with no "-" fallback. The bic
     * string is wrapped in Bic and its value is shown. Unlike torsafenRows, there is no date row.
     */
    fun umbuchungRows(auftrag: UmbuchungInput, empfaenger: String, bic: String, institut: String): TextBlockList =
        TextBlockList(
            HeaderText(resolveString(R.string.transaktionfreigabe_verfahren_empfaenger), empfaenger),
            HeaderText(resolveString(R.string.transaktionfreigabe_verfahren_iban), auftrag.iban.formatted),
            HeaderText(resolveString(R.string.transaktionfreigabe_verfahren_bic), Bic(bic).value),
            HeaderText(resolveString(R.string.transaktionfreigabe_verfahren_institut), institut),
            HeaderText(resolveString(R.string.transaktionfreigabe_verfahren_betrag), auftrag.betrag.formatWithCurrency()),
            HeaderText(resolveString(R.string.transaktionfreigabe_verfahren_verwendungszweck1), auftrag.verwendungszweck.line1),
            HeaderText(resolveString(R.string.transaktionfreigabe_verfahren_verwendungszweck2), auftrag.verwendungszweck.line2),
        )

    /**
     * Passing null throws NullPointerException at !!.
     */
    fun zendetixDetailRows(auftrag: ZendetixDetails?): TextBlockList =
        formatter.zendetixRows(auftrag!!)

    /**
     * A null argument throws, as in zendetixDetailRows.
     */
    fun empfaengerDetailRows(auftrag: EmpfaengerDetails?): TextBlockList =
        formatter.empfaengerRows(auftrag!!)

    /**
     * Pure delegation: the stored order is shown through TransactionRowFormatter.selbenorRows
     * unchanged.
     */
    fun selbenorRows(auftrag: Selbenor): TextBlockList =
        formatter.selbenorRows(auftrag)

    /**
     * A null argument throws, as in zendetixDetailRows.
     */
    fun offeneTorsafenDetailRows(auftrag: OffeneTorsafen?): TextBlockList =
        formatter.offeneTorsafenRows(auftrag!!)
}

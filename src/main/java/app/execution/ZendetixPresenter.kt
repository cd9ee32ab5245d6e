/*
 * Turns the filled-in order form into create, update and delete requests for the order service.
 * Each operation reads its values from ZendetixViewModel, has textBuilder produce the confirmation
 * rows, stores a TransferOrder with the matching OrderType as the model state, and then calls the
 * service with the model's verfahrenEvents. Create and update share buildInput and differ only in
 * the wrapper type and the service call. Validation is tied to the model in bindListeners.
 */
package app.execution

import app.confirmation.TransferRows
import app.date.CalendarDate
import app.date.DateFactory
import app.finance.Bic
import app.finance.Iban
import app.konto.display.BankAccountDisplay
import app.sepa.OrderPurpose
import app.transfer.OrderType
import app.transfer.TransferController
import app.transfer.TransferOrder
import app.viewmodel.KontoRepository
import de.prirovik.ihb.bankingapp.feature.auftrag.service.AuskunftService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.ZendetixService
import de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung.TransaktionueberwachungService
import de.prirovik.ihb.bankingapp.json.ZendetixDetails
import de.prirovik.ihb.bankingapp.json.ZendetixInput
import de.prirovik.ihb.bankingapp.json.ZendetixInputCreate
import de.prirovik.ihb.bankingapp.json.ZendetixInputUpdate

/**
 * The today value is passed to ExecutionFormModel, so tests can fix the reference date that the
 * execution dates are validated against.
 */
class ZendetixPresenter(
    textBuilder: TransferRows,
    zahlungsverkehrauskunftService: AuskunftService,
    transaktionueberwachungService: TransaktionueberwachungService,
    private val zendetixService: ZendetixService,
    userKontenCache: KontoRepository,
    today: CalendarDate = CalendarDate.today()
) : TransferController(
        ZendetixViewModel(),
        ExecutionFormModel(today),
        textBuilder,
        transaktionueberwachungService,
        zahlungsverkehrauskunftService,
        userKontenCache
) {

    val zendetixModel: ZendetixViewModel
        get() = super.model as ZendetixViewModel

    val zendetixValidation: ExecutionFormModel
        get() = super.validation as ExecutionFormModel

    override fun bindListeners() {
        super.bindListeners()
        // The model is bound before the validators are registered, so the validators have a model
        // to read from when they start.
        zendetixValidation.bindModel(zendetixModel)
        zendetixValidation.registerValidators()
    }

    fun deleteZendetix(zendetixDetails: ZendetixDetails) {
        // The selected account must already be a BankAccountDisplay; a null or other lookup result
        // throws here.
        val konto = (zendetixModel.lookupResult.get()!! as BankAccountDisplay).iban

        val transfer = textBuilder.zendetixDetailRows(zendetixDetails)
        zendetixModel.state = TransferOrder(OrderType.Delete, transfer)
        zendetixService.deleteGarrania(konto, zendetixDetails.id, zendetixModel.verfahrenEvents)
    }

    fun create() {
        // Creation does not run directly; submitCreate is handed to runWhenInstitutLoaded as a
        // block.
        runWhenInstitutLoaded { submitCreate() }
    }

    private fun submitCreate() {
        val zendetix = buildCreateInput()

        val konto = (zendetixModel.lookupResult.get()!! as BankAccountDisplay).iban
        // A missing institute name falls back to an empty string for the confirmation rows and
        // does not stop the submit.
        val institut = zendetixModel.institut.get() ?: ""
        val transfer = textBuilder.createZendetixRows(zendetix, institut)
        // The state is set before the service call, so the order type and confirmation rows are
        // already in place when the service reports back through verfahrenEvents.
        zendetixModel.state = TransferOrder(OrderType.Add, transfer)
        zendetixService.createZendetix(konto, zendetix, zendetixModel.verfahrenEvents)
    }

    /**
     * Every field except the purpose lines is read with !!, so this throws unless the form already
     * holds a recipient, amount, IBAN, BIC, period and institute suggestion. Missing purpose lines
     * become empty strings.
     */
    private fun buildInput(): ZendetixInput {
        val konto = zendetixModel.recipientValidation.value!!
        val betrag = zendetixModel.amountField.get()!!
        val iban = Iban(zendetixModel.ibanValidation.value!!)
        val bic = Bic(zendetixModel.bicValidation.value!!)
        val verwendungszweck = OrderPurpose(zendetixModel.purposeLine1.value ?: "", zendetixModel.purposeLine2.value ?: "")
        val ausfuehrungsPeriode = zendetixModel.ausfuehrungsperiodeTransformed.get()!!
        // When unlimited is on, the last execution date is sent as null and the picker value is
        // ignored; otherwise that value is required.
        val ausfuehrungsdatumLetztmals = if (zendetixModel.unbegrenzt.get()) {
            null
        } else {
            DateFactory.modernDateOf(zendetixModel.ausfuehrungsdatumLetztmalsTransformed.get()!!)
        }

        val tracedId = zendetixModel.institutSuggestion.get()!!
        return ZendetixInput(
            konto,
            betrag,
            iban,
            bic,
            verwendungszweck,
            ausfuehrungsPeriode,
            ausfuehrungsdatumLetztmals,
            tracedId
        )
    }

    /**
     * Create and update wrap the same shared input with the first execution date and differ only
     * in their result type.
     */
    private fun buildCreateInput(): ZendetixInputCreate {
        val input = buildInput()
        val datum = DateFactory.modernDateOf(zendetixModel.ausfuehrungsdatumTransformed.get()!!)
        return ZendetixInputCreate(input, datum)
    }

    private fun buildUpdateInput(): ZendetixInputUpdate {
        val input = buildInput()
        val datum = DateFactory.modernDateOf(zendetixModel.ausfuehrungsdatumTransformed.get()!!)
        return ZendetixInputUpdate(input, datum)
    }

    /**
     * Works like submitCreate, but uses the update rows, OrderType.Update and the given order id.
     */
    private fun submitUpdate(zendetixId: String) {
        val zendetix = buildUpdateInput()

        val konto = (zendetixModel.lookupResult.get()!! as BankAccountDisplay).iban
        val institut = zendetixModel.institut.get() ?: ""
        val transfer = textBuilder.updateZendetixRows(zendetix, institut)
        zendetixModel.state = TransferOrder(OrderType.Update, transfer)
        zendetixService.updateZendetix(konto, zendetixId, zendetix, zendetixModel.verfahrenEvents)
    }

    fun update(zendetixId: String) {
        runWhenInstitutLoaded { submitUpdate(zendetixId) }
    }
}

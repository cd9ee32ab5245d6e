/*
 * Turns the form's fields into a TorsafenInput and sends create, update or delete requests through
 * the torsafen service, each with model.verfahrenEvents. Before each request it stores the order
 * type and its confirmation rows in model.state. The local transfer.TransferController is passed
 * to the base class and reached again through validation. bindListeners binds that controller to
 * the model before registering its validator, which is the order the controller needs.
 */
package transfer

import app.confirmation.TransferRows
import app.finance.Bic
import app.finance.Iban
import app.konto.display.AccountDisplay
import app.sepa.SepaPurpose4
import app.transfer.OrderType
import app.transfer.TransferController
import app.transfer.TransferOrder
import app.viewmodel.KontoRepository
import de.prirovik.ihb.bankingapp.feature.auftrag.service.AuskunftService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.TorsafenService
import de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung.TransaktionueberwachungService
import de.prirovik.ihb.bankingapp.json.OffeneTorsafen
import de.prirovik.ihb.bankingapp.json.TorsafenInput

/**
 * The base class is app.transfer.TransferController, while its second argument is this package's
 * TransferController of the same simple name.
 */
class TransferPresenter(
    textBuilder: TransferRows,
    zahlungsverkehrauskunftService: AuskunftService,
    transaktionueberwachungService: TransaktionueberwachungService,
    torsafenService: TorsafenService,
    userKontenCache: KontoRepository
) : TransferController(
    TransferModel(),
    transfer.TransferController(),
    textBuilder,
    transaktionueberwachungService,
    zahlungsverkehrauskunftService,
    userKontenCache
) {

    private val transferService: TorsafenService = torsafenService

    override val model: TransferModel
        get() = super.model as TransferModel

    /**
     * The cast holds because the instance passed to the base constructor above is a
     * transfer.TransferController.
     */
    val controller: transfer.TransferController
        get() = super.validation as transfer.TransferController

    /**
     * Throws if recipient, IBAN, BIC, amount, execution date or institutSuggestion is null. Only
     * the two purpose lines fall back to empty strings.
     */
    private fun buildInput(): TorsafenInput {
        val recipient: String = model.recipientValidation.value!!
        val iban = Iban(model.ibanValidation.value!!)
        val bic = Bic(model.bicValidation.value!!)
        val betrag = model.amountField.get()!!
        val purposeLine1: String = model.purposeLine1.value ?: ""
        val purposeLine2: String = model.purposeLine2.value ?: ""
        val purpose = SepaPurpose4(purposeLine1, purposeLine2)
        val executionDate = model.ausfuehrungsdatumTransformed.get()!!
        val fraudId: String = model.institutSuggestion.get()!!
        return TorsafenInput(recipient, iban, bic, betrag, purpose, executionDate, fraudId)
    }

    override fun bindListeners() {
        super.bindListeners()
        // bindModel creates the date validation that registerValidators then adds, so swapping
        // these lines throws.
        controller.bindModel(model)
        controller.registerValidators()
    }

    fun deleteTransfer(offeneTorsafen: OffeneTorsafen) {
        // Deleting requires lookupResult to hold the selected account, whose IBAN addresses the
        // request.
        val konto: AccountDisplay = model.lookupResult.get()!!

        val deleteAuftragId = offeneTorsafen.id

        val accountIban = konto.iban
        val rows =
            textBuilder.offeneTorsafenDetailRows(offeneTorsafen)
        // The rows describe the existing open order, because no form input is built for a delete.
        model.state = TransferOrder(OrderType.Delete, rows)
        transferService.deleteTorsafen2(
            accountIban,
            deleteAuftragId,
            model.verfahrenEvents
        )
    }

    fun submitNew() {
        // All form reading happens inside the block given to runWhenInstitutLoaded, unlike
        // deleteTransfer.
        runWhenInstitutLoaded {
            val input = buildInput()
            val konto = model.lookupResult.get()!!

            val accountIban = konto.iban
            // A missing institute name shows as an empty string in the confirmation rows.
            val institutName = model.institut.get() ?: ""
            val rows = textBuilder.createTorsafenRows(input, institutName)
            model.state = TransferOrder(OrderType.Add, rows)
            transferService.createTorsafen(
                accountIban,
                input,
                model.verfahrenEvents
            )
        }
    }

    /**
     * Works like submitNew, but builds update rows and passes torsafenId to select the order to
     * change.
     */
    fun submitUpdate(torsafenId: String) {
        runWhenInstitutLoaded {
            val input = buildInput()
            val konto = model.lookupResult.get()!!

            val accountIban = konto.iban
            val institutName = model.institut.get() ?: ""
            val rows =
                textBuilder.updateTorsafenRows(input, institutName)
            model.state = TransferOrder(OrderType.Update, rows)
            transferService.updateTorsafen2(
                accountIban,
                torsafenId,
                input,
                model.verfahrenEvents
            )
        }
    }
}

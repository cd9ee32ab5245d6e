/*
 * Presenter that creates, updates or deletes a stored recipient through the recipient service.
 * Create and update wait for the institute lookup, build input from the validated model fields,
 * store a TransferOrder with display rows in the model state, and let the service report to the
 * model's verfahren events.
 */
package app.payee

import app.callbacks.ResultCallback2
import app.confirmation.TransferRows
import app.errors2.AppError
import app.finance.Bic
import app.finance.Iban
import app.sepa.SepaPurpose4
import app.transfer.OrderType
import app.transfer.TransferController
import app.transfer.TransferOrder
import app.viewmodel.KontoRepository
import de.prirovik.ihb.bankingapp.feature.auftrag.service.EmpfaengerService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.AuskunftService
import de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung.TransaktionueberwachungService
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.bankingapp.json.EmpfaengerInput
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.FreigabeverfahrenStatus
import de.prirovik.ihb.bankingapp.json.NoContent

class EmpfaengerEditPresenter(
    textBuilder: TransferRows,
    zahlungsverkehrauskunftService: AuskunftService,
    transaktionueberwachungService: TransaktionueberwachungService,
    private val empfaengerService: EmpfaengerService,
    userKontenCache: KontoRepository
) : TransferController(
    EmpfaengerModel(),
    EmpfaengerStateBuilder(),
    textBuilder,
    transaktionueberwachungService,
    zahlungsverkehrauskunftService,
    userKontenCache
) {

    /**
     * Typed views of the base model and validation; the casts hold because the constructor passes
     * an EmpfaengerModel and an EmpfaengerStateBuilder.
     */
    val model5: EmpfaengerModel
        get() = super.model as EmpfaengerModel

    val stateBuilder: EmpfaengerStateBuilder
        get() = super.validation as EmpfaengerStateBuilder

    override fun bindListeners() {
        super.bindListeners()
        // Binding assigns the validator fields, so it has to come before registerValidators.
        stateBuilder.bindModel(model5)
        stateBuilder.registerValidators()
    }

    /**
     * Empty, so no UUID is generated for recipient orders.
     */
    override fun generateUuid() {
    }

    fun save() {
        // Deferred through runWhenInstitutLoaded so that the institut value read below is
        // available.
        runWhenInstitutLoaded { saveNewEmpfaenger() }
    }

    private fun saveNewEmpfaenger() {
        val input = buildInput()
        // A missing institute yields an empty ID in the display rows.
        val institutId = model5.institut.get() ?: ""
        // The state is set before the request so that it is in place when the verfahren events
        // fire.
        model5.state = TransferOrder(OrderType.Add, textBuilder.createEmpfaengerRows(input, institutId))
        empfaengerService.createEmpfaenger(input, model5.verfahrenEvents)
    }

    private fun buildInput(): EmpfaengerInput {
        // Name, IBAN and BIC must be non-null here or the !! throws; the purpose lines default to
        // empty text.
        val name = model5.recipientValidation.value!!
        val iban = Iban(model5.ibanValidation.value!!)
        val bic = Bic(model5.bicValidation.value!!)
        val purpose = SepaPurpose4(
            model5.purposeLine1.value ?: "",
            model5.purposeLine2.value ?: ""
        )
        val vertrauenswuerdigkeit = model5.vertrauenswuerdig.get()
        return EmpfaengerInput(name, iban, bic, purpose, vertrauenswuerdigkeit)
    }

    fun deleteEmpfaenger(empfaengerDetails: EmpfaengerDetails) {
        model5.state =
            TransferOrder(OrderType.Delete, textBuilder.empfaengerDetailRows(empfaengerDetails))
        // Delete has no approval procedure, so success becomes a FreigabeVerfahren with all three
        // statuses NICHT_FREIGESCHALTET sent to the same events; errors and cancellations pass
        // through unchanged.
        empfaengerService.deleteEmpfaenger2(empfaengerDetails.id, object : ResultCallback2<NoContent> {
            override fun onSuccess(result: NoContent) {
                model5.verfahrenEvents.onSuccess(
                    FreigabeVerfahren(
                        FreigabeverfahrenStatus.NICHT_FREIGESCHALTET,
                        FreigabeverfahrenStatus.NICHT_FREIGESCHALTET,
                        FreigabeverfahrenStatus.NICHT_FREIGESCHALTET
                    )
                )
            }

            override fun onError(error: AppError) {
                model5.verfahrenEvents.onError(error)
            }

            override fun onCancelled() {
                model5.verfahrenEvents.onCancelled()
            }
        })
    }

    fun update(empfaengerId: String) {
        // Same flow as save, but it sends an update for the given ID and uses the update rows.
        runWhenInstitutLoaded { updateEmpfaenger(empfaengerId) }
    }

    private fun updateEmpfaenger(empfaengerId: String) {
        val input = buildInput()
        val institutId = model5.institut.get() ?: ""
        model5.state = TransferOrder(OrderType.Update, textBuilder.updateEmpfaengerRows(input, institutId))
        empfaengerService.updateEmpfaenger2(empfaengerId, input, model5.verfahrenEvents)
    }
}

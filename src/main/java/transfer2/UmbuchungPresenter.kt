/*
 * Drives the transfer form. It passes a new UmbuchungModel and UmbuchungBinder to
 * TransferController and sends orders through UmbuchungService. bindListeners links the binder to
 * the model and installs three property callbacks that keep lookupResult, the recipient text and
 * the selected Zielkonto consistent. A new lookup result clears the Zielkonto and the recipient
 * text, and editing the recipient clears the Zielkonto unless the name still matches. Selecting a
 * Zielkonto copies its fields into the model. submit validates the form, builds an UmbuchungInput,
 * stores a summary order state and then calls the service.
 */
package transfer2

import androidx.databinding.ObservableField
import app.callbacks.ResultCallback2
import app.finance.Iban
import app.observable.ObservableStringField
import app.observable2.TypedObservableCallback
import app.sepa.DtaVerwendungszweck2
import app.transfer.AccountDetailsCallback
import app.transfer.OrderType
import app.transfer.TransferController
import app.transfer.TransferOrder
import app.viewmodel.KontoRepository
import app.confirmation.TransferRows
import app.konto.display.AccountChange
import app.konto.display.AccountGroupDisplay
import de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung.TransaktionueberwachungService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.AuskunftService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.UmbuchungService
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.bankingapp.json.UmbuchungInput
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonto

class UmbuchungPresenter : TransferController {
    private val umbuchungService: UmbuchungService

    constructor(
        textBuilder: TransferRows,
        zahlungsverkehrauskunftService: AuskunftService,
        transaktionueberwachungService: TransaktionueberwachungService,
        umbuchungService: UmbuchungService,
        userKontenCache: KontoRepository
    ) : super (
        UmbuchungModel(),
        UmbuchungBinder(),
        textBuilder,
        transaktionueberwachungService,
        zahlungsverkehrauskunftService,
        userKontenCache
    ) {
        this.umbuchungService = umbuchungService
    }

    override fun bindListeners() {
        super.bindListeners()
        // Assigns the binder's validators from this model before they are registered.
        binder.bindModel(model)
        binder.registerValidators()

        // A new lookup result requires us to reset the Zielkonto and clear the Empfänger input
        model.lookupResult.addOnPropertyChangedCallback(ZielkontoResetCallback(model.zielkonto, model.recipientValidation.observableString))
        // Changing the Empfänger requires to reset the Zielkonto, as it is not guaranteed that the selected entry is still valid
        model.recipientValidation.observableString.addOnPropertyChangedCallback(EmpfaengerChangeCallback(model.zielkonto))
        //when a new recipient is selected from the lookup results, we must take the field values
        model.zielkonto.addOnPropertyChangedCallback(ZielkontoSelectedCallback())
    }

    /**
     * Does nothing when validation fails; otherwise each !! assumes that lookupResult, the
     * recipient, the BIC and the institute are set, and throws if one is null.
     */
    fun submit() {
        if (binder.isValid()) {
            val input = buildInput()
            val account = model.lookupResult.get()!!

            // createUmbuchung receives the IBAN of the lookupResult account, which is separate
            // from the Zielkonto IBAN that buildInput places in input.
            val konto = account.iban
            val recipient = model.recipientValidation.value!!
            val bic = model.bicValidation.value!!
            val institut = model.institut.get()!!

            val summary = textBuilder.umbuchungRows(input, recipient, bic, institut)
            // The summary state is set before the service call, so it is already in place whatever
            // the service later reports through verfahrenEvents.
            model.state = TransferOrder(OrderType.Add, summary)

            umbuchungService.createUmbuchung(konto, input, model.verfahrenEvents)
        }
    }

    /**
     * Missing purpose lines fall back to empty strings, and empfaenger may stay null. The IBAN,
     * the amount and institutSuggestion (passed as fraudId) are force-unwrapped and throw when
     * unset.
     */
    fun buildInput(): UmbuchungInput {
        val iban = Iban(model.ibanValidation.value!!)
        val amount = model.amountField.get()!!
        val verwendungszweck = DtaVerwendungszweck2(model.purposeLine1.value ?: "", model.purposeLine2.value ?: "")
        val empfaenger = model.empfaenger.get()
        val fraudId = model.institutSuggestion.get()!!

        return UmbuchungInput(iban, amount, verwendungszweck, empfaenger, fraudId)
    }

    override fun createCallback(callback: ResultCallback2<AccountGroupDisplay>): ResultCallback2<AccountChange> {
        return AccountDetailsCallback(callback)
    }

    override val model: UmbuchungModel
        get() = super.model as UmbuchungModel

    val binder: UmbuchungBinder
        get() = super.validation as UmbuchungBinder

    /**
     * On any change it clears the Zielkonto, then blanks a non-null recipient text. That blanking
     * fires EmpfaengerChangeCallback, which finds no Zielkonto and leaves everything as it is.
     */
    private class ZielkontoResetCallback(
        private val observableZielkonto: ObservableField<UmbuchungZielkonto>,
        private val observableEmpfaenger: ObservableStringField
    ) : TypedObservableCallback<ObservableField<Konto>>() {
        override fun onSenderChanged(sender: ObservableField<Konto>) {
            observableZielkonto.set(null)
            if (observableEmpfaenger.get() != null) {
                observableEmpfaenger.set("")
            }
        }
    }

    private class EmpfaengerChangeCallback(
        private val observableZielkonto: ObservableField<UmbuchungZielkonto>
    ) : TypedObservableCallback<ObservableStringField>() {
        /**
         * The comparison ignores case, so a Zielkonto whose empfaenger is "ABC" survives an edit
         * to "abc" but is cleared by "AB". A null text or no selected Zielkonto leaves the
         * selection unchanged.
         */
        override fun onSenderChanged(sender: ObservableStringField) {
            val empfaenger = sender.get()
            val zk = observableZielkonto.get()
            if (empfaenger != null && zk != null) {
                if (!empfaenger.equals(zk.empfaenger, ignoreCase = true)) {
                    observableZielkonto.set(null)
                }
            }
        }
    }

    /**
     * Inner so it can reach model; clearing the selection empties the IBAN, BIC and institute but
     * keeps the recipient text as typed.
     */
    private inner class ZielkontoSelectedCallback : TypedObservableCallback<ObservableField<UmbuchungZielkonto>>() {
        override fun onSenderChanged(sender: ObservableField<UmbuchungZielkonto>) {
            val zielkonto = sender.get()

            if (zielkonto != null) {
                // copy the field values from the Zielkonto
                model.recipientValidation.value = (zielkonto.empfaenger)
                model.ibanValidation.value = (zielkonto.iban.value)
                model.bicValidation.value = (zielkonto.bic.value)
                model.institut.set(zielkonto.institut)
            } else {
                model.ibanValidation.value = ("")
                model.bicValidation.value = ("")
                model.institut.set("")
            }
        }
    }
}

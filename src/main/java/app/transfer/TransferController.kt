/*
 * Holds the form state and validation for a transfer, looks up bank institute details by IBAN or
 * BIC into the state's institute holder, and feeds account lists from the account repository into
 * the state's account result holder. Construction registers the account callback with the
 * repository and binds the field listeners; subscribe later starts the actual load.
 * runWhenInstitutLoaded lets a submit step run only on a valid form with a loaded institute,
 * fetching it by the current IBAN first when needed.
 */
package app.transfer

import androidx.annotation.CallSuper
import androidx.databinding.ObservableField
import app.callbacks.ResultCallback2
import app.confirmation.TransferRows
import app.errors2.AppError
import app.konto.display.AccountChange
import app.konto.display.AccountGroupDisplay
import app.observable.ObservableStringField
import app.observable2.TypedObservableCallback
import app.viewmodel.KontoRepository
import de.prirovik.ihb.bankingapp.feature.auftrag.service.AuskunftService
import de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung.TransaktionueberwachungService
import de.prirovik.ihb.bankingapp.json.AuskunftInstitut
import java.util.UUID

/**
 * Because init calls the open createCallback and bindListeners, subclass overrides of those run
 * before the subclass's own properties are initialized, so they may only rely on constructor
 * arguments.
 */
abstract class TransferController protected constructor(
    private val baseModel: TransferFormState,
    private val baseValidation: TransferForm,
    val textBuilder: TransferRows,
    private val transaktionueberwachungService: TransaktionueberwachungService,
    private val zahlungsverkehrauskunftService: AuskunftService,
    private val kontenCache: KontoRepository
) {
    open val model: TransferFormState
        get() = baseModel

    protected val validation: TransferForm
        get() = baseValidation

    /**
     * Assigned once in init, so registration with the repository and the later load in subscribe
     * share one callback instance.
     */
    private val institutCallback: ResultCallback2<AccountChange>

    /**
     * Overrides must call super, otherwise the IBAN reset listener and the account-list listener
     * are never registered.
     */
    @CallSuper
    protected open fun bindListeners() {
        val ibanText = baseModel.ibanValidation.observableField
        val ibanListener: TypedObservableCallback<ObservableStringField> =
            InstitutResetListener(baseModel.institutLookup.observableSuccess)
        ibanText.addOnPropertyChangedCallback(ibanListener)

        val konten = baseModel.resultEvents.observableField
        val konteListener = SingleAccountSelector(baseModel.lookupResult)
        konten.addOnPropertyChangedCallback(konteListener)
    }

    /**
     * Null or empty input starts no request; the reply goes straight into the state's institute
     * holder, as it does in lookupIban.
     */
    fun lookupBic(bic: String?) {
        if (!bic.isNullOrEmpty()) {
            zahlungsverkehrauskunftService.getAuskunftByBic(bic, baseModel.institutLookup)
        }
    }

    fun lookupIban(iban: String?) {
        if (!iban.isNullOrEmpty()) {
            zahlungsverkehrauskunftService.getAuskunftByIban(iban, baseModel.institutLookup)
        }
    }

    /**
     * Returns silently while the form is invalid. With a valid form and an institute already
     * loaded, transaktion runs at once; otherwise the current IBAN is looked up first and
     * transaktion runs only after that lookup succeeds.
     */
    protected fun runWhenInstitutLoaded(transaktion: Runnable) {
        if (!baseValidation.isValid()) {
            return
        }
        if (model.institutLookup.isLoaded()) {
            transaktion.run()
            return
        }

        val iban = baseModel.ibanValidation.value
        zahlungsverkehrauskunftService.getAuskunftByIban(
            iban!!,
            object : ResultCallback2<AuskunftInstitut> {
                override fun onSuccess(result: AuskunftInstitut) {
                    model.institutLookup.onSuccess(result)
                    transaktion.run()
                }

                // Errors and cancellation also go to verfahrenEvents, so its observers, such as
                // the fragment's ApprovalProcedureCallback, learn that the step did not go ahead.
                override fun onError(appError: AppError) {
                    model.institutLookup.onError(appError)
                    model.verfahrenEvents.onError(appError)
                }

                override fun onCancelled() {
                    model.institutLookup.onCancelled()
                    model.verfahrenEvents.onCancelled()
                }
            })
    }

    /**
     * A random UUID string has 36 characters; dropping its four hyphens leaves 32 hex digits,
     * which are written to institutSuggestion.
     */
    open fun generateUuid() {
        val uuid = UUID.randomUUID().toString()
        baseModel.institutSuggestion.set(uuid.replace("-", ""))
    }

    fun subscribe() {
        kontenCache.load(institutCallback)
    }

    /**
     * Adapts the state's account-group holder into a callback for account changes; subclasses can
     * return a different adapter.
     */
    protected open fun createCallback(callback: ResultCallback2<AccountGroupDisplay>)
            : ResultCallback2<AccountChange> {
        return AccountListCallback(callback)
    }

    init {
        institutCallback =
            createCallback(baseModel.resultEvents)
        kontenCache.subscribe(institutCallback)
        bindListeners()
    }

    /**
     * Attached to the IBAN text, so any edit clears the stored institute and a result fetched for
     * an earlier IBAN is not kept; the set is skipped when it is already empty.
     */
    private class InstitutResetListener(
        private val institut: ObservableField<AuskunftInstitut>
    ) : TypedObservableCallback<ObservableStringField>() {
        override fun onSenderChanged(sender: ObservableStringField) {
            if (institut.get() != null) {
                institut.set(null)
            }
        }
    }
}

/*
 * Holds what the approval screen and TransactionReleaseService share. There is one status holder
 * per method, filled from the bank's FreigabeVerfahren by setVerfahren. There is also one
 * ResultHolder per request, whose result the screen's presenters observe. reset clears errors and
 * results between attempts but keeps the statuses, so a repeated attempt sees the same
 * availability.
 */
package app.secureapp.timeout

import app.errors2.AppError
import app.observable.ObservableAppErrorField
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.CydeVanInit
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.FreigabeverfahrenStatus
import de.prirovik.ihb.bankingapp.json.NoOpInit
import de.prirovik.ihb.bankingapp.json.SecureAppGeraete
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

/**
 * State of the approval-method chooser: the status of each method as the bank reported it, and
 * the results of the requests [TransactionReleaseService] writes to.
 */
class VerfahrenState {

    /**
     * Status of one approval method; picking the method while it is not VERWENDBAR stores the
     * matching error here.
     */
    class VerfahrenStatusHolder {
        /**
         * Null until setVerfahren runs. The screen hides the method's button only for
         * NICHT_VERFUEGBAR.
         */
        var status: FreigabeverfahrenStatus? = null

        /**
         * Observed by an error dialog on the screen, so a write through error notifies that
         * dialog.
         */
        val observableError = ObservableAppErrorField()

        /**
         * Reads and writes observableError directly. That field is the only storage, and every
         * write reaches its observers.
         */
        var error: AppError?
            get() = observableError.get()
            set(value) = observableError.set(value)
    }

    val noOpStatus = VerfahrenStatusHolder()
    val cydeVanStatus = VerfahrenStatusHolder()
    val secureAppStatus = VerfahrenStatusHolder()

    val noOpObservable = ResultHolder<NoOpInit>()
    val transactionFinishedObservable = ResultHolder<TransaktionFinished>()
    val cydeVanObservable = ResultHolder<CydeVanInit>()
    /**
     * Result of starting the approval on one chosen device, kept apart from the device list below.
     */
    val secureAppSelectionObservable = ResultHolder<SecureAppGeraetInit>()
    val secureAppDevicesObservable = ResultHolder<SecureAppGeraete>()

    /**
     * Copies the three statuses only; errors and results are left as they are.
     */
    fun setVerfahren(verfahren: FreigabeVerfahren) {
        noOpStatus.status = verfahren.noOpStatus
        cydeVanStatus.status = verfahren.cydevanStatus
        secureAppStatus.status = verfahren.secureAppStatus
    }

    /**
     * Clears the errors and results of an earlier attempt; the statuses stay.
     */
    fun reset() {
        noOpStatus.error = null
        cydeVanStatus.error = null
        secureAppStatus.error = null
        noOpObservable.reset()
        transactionFinishedObservable.reset()
        cydeVanObservable.reset()
        secureAppSelectionObservable.reset()
        secureAppDevicesObservable.reset()
    }
}

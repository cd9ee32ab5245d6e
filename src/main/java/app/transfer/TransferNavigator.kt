/*
 * Starts the approval procedure for a transfer order and sends its outcome to a success or failure
 * screen. startVerfahren opens the procedure screen, and its result callback passes the order type
 * to navigateResult. Subclasses can change the success screen and react after success through the
 * open hooks.
 */
package app.transfer

import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionFailedNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionSuccessfulNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.verfahren.TransaktionVerfahrenNavigation
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R

abstract class TransferNavigator protected constructor(private val navigatorActivity: NavigatorActivity) {

    /**
     * auftrag.text must be non-null, or the !! throws. If the callback gets no
     * TransaktionFreigabeNavigationResult, nothing happens.
     */
    open fun startVerfahren(auftrag: TransferOrder, verfahren: FreigabeVerfahren) {
        val text = auftrag.text!!

        Navigator.startNavigationForResult(
            navigatorActivity,
            TransaktionVerfahrenNavigation(
                text,
                verfahren,
                navigatorActivity.getString(R.string.transaktionfreigabe_verfahren_title)
            ),
            ResultCallback { intent ->
                val result =
                    NavigationResult.retrieveNavigationResult(intent, TransaktionFreigabeNavigationResult::class.java)

                if (result != null) {
                    navigateResult(auftrag.type, result)
                }
            }
        )
    }

    /**
     * A result that is neither successful nor failed opens no screen. Only success sets the
     * activity result, giving the order type, before onSuccessAuftrag runs.
     */
    protected fun navigateResult(
        auftragType: OrderType,
        resultIntent: TransaktionFreigabeNavigationResult
    ) {
        if (resultIntent.isSuccessful) {
            val navigation = buildSuccessNavigation(auftragType, resultIntent)
            Navigator.startNavigation(
                navigatorActivity,
                navigation,
                R.anim.show_instant,
                R.anim.hide_instant
            )
            navigatorActivity.setResult(AuftragNavigationResult(auftragType))
            onSuccessAuftrag(auftragType)
        } else if (resultIntent.isFailed) {
            val navigation = buildFailedNavigation(auftragType, resultIntent)
            Navigator.startNavigation(
                navigatorActivity,
                navigation,
                R.anim.show_instant,
                R.anim.hide_instant
            )
            onFailedAuftrag(auftragType)
        }
    
    }

    /**
     * Called after the success screen has started and the result has been set. By default it does
     * nothing.
     */
    protected open fun onSuccessAuftrag(auftragType: OrderType) {

    }

    protected fun onFailedAuftrag(auftragType: OrderType) {

    }

    private fun buildFailedNavigation(
        auftragType: OrderType,
        resultIntent: TransaktionFreigabeNavigationResult
    ): TransaktionFailedNavigation {
        // failedReason must be set on a failed result, or the !! throws.
        return TransaktionFailedNavigation(resultIntent.failedReason!!)
    }

    /**
     * successfulMessage must be set on a successful result, or the !! throws. Subclasses may build
     * a different screen from the order type.
     */
    protected open fun buildSuccessNavigation(
        auftragType: OrderType,
        resultIntent: TransaktionFreigabeNavigationResult
    ): TransaktionSuccessfulNavigation {
        return TransaktionSuccessfulNavigation(
            resultIntent.successfulMessage!!
        )
    }
}

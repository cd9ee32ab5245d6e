package app.errors

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.FreigabeverfahrenStatus

/**
 * Treats an approval response as an error when none of the three methods is usable.
 */
abstract class FreigabeErrorCallback protected constructor(
    dispatch: ResultCallback2<FreigabeVerfahren>
) : ErrorCodeMappingCallback<FreigabeVerfahren>(object : ResultCallback2<FreigabeVerfahren> {

    override fun onSuccess(result: FreigabeVerfahren) {
        // The response only counts as blocked if cydeVan, the secure app and no-op are all
        // unusable; a single usable method lets it through.
        if (isBlocked(result.cydevanStatus) && isBlocked(result.secureAppStatus) && isBlocked(result.noOpStatus)) {
            dispatch.onError(ErrorCodes.TanApprovalErrors.keinVerwendbaresFreigabeverfahren)
        } else {
            dispatch.onSuccess(result)
        }
    }

    private fun isBlocked(status: FreigabeverfahrenStatus): Boolean {
        // Any status other than VERWENDBAR counts as blocked.
        return status !== FreigabeverfahrenStatus.VERWENDBAR
    }

    override fun onError(appError: AppError) {
        dispatch.onError(appError)
    }

    override fun onCancelled() {
        dispatch.onCancelled()
    }
})

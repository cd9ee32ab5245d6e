/*
 * Tries the blocked-account action before the logout action; the first match wins.
 */
package app.errorhandling

import android.content.Context

class DefaultErrorActions(context: Context): ErrorActionList(
    listOf(
        SessionBlockedErrorAction(context),
        LogoutErrorAction(context)
    )
)

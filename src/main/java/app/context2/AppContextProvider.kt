/*
 * Exposes the application-wide Context in App.CONTEXT, read on each access.
 */
package app.context2

import android.content.Context
import de.prirovik.ihb.bankingapp.App

class AppContextProvider {
    val appContext: Context
        get() = App.CONTEXT
}

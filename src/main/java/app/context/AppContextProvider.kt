package app.context

import android.content.Context
import de.prirovik.ihb.bankingapp.App

object AppContextProvider {
    /**
     * Exposed as a static for Java callers; the value comes from App.CONTEXT each time it is
     * read.
     */
    @JvmStatic
    val appContext: Context
        get() = App.CONTEXT
}

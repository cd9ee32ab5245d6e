/*
 * A list entry whose label is read from a string resource each time value is accessed, and whose
 * selection runs the given Runnable.
 */
package app.selection

import android.content.Context
import androidx.annotation.StringRes

/**
 * Callback Item für Auswahllist
 *
 */
class CallbackItem(private val context: Context, @param:StringRes private val label: Int, private val onClick: Runnable) : SelectFragment.Item<String> {
    override val value: String
        get() = context.getString(label)

    override fun select(){
        onClick.run()
    }
}

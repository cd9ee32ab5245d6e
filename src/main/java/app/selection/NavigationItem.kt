/*
 * A list entry that resolves its label from a string resource each time value is read. When
 * selected, it starts navigation to its fixed target through Navigator, using the stored Context.
 */
package app.selection

import android.content.Context
import androidx.annotation.StringRes
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation

open class NavigationItem(
    private val context: Context,
    @param:StringRes private val label: Int,
    private val navigationTarget: BaseNavigation
) : SelectFragment.Item<String> {

    override val value: String
        get() = context.getString(label)

    override fun select(){
        Navigator.startNavigation(context, navigationTarget)
    }
}

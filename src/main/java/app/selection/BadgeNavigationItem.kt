/*
 * Lets BadgeSelectFragment's adapter turn on the badge counter for this row; navigation works
 * exactly as in NavigationItem.
 */
package app.selection

import android.content.Context
import androidx.annotation.StringRes
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation

class BadgeNavigationItem(
    context: Context,
    @StringRes label: Int,
    navigationTarget: BaseNavigation
) : NavigationItem(context, label, navigationTarget)

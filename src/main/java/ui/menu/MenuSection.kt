/*
 * A titled group of menu items, serializable like MenuItem2.
 */
package ui.menu

import androidx.annotation.StringRes
import java.io.Serializable

class MenuSection(
    @field:StringRes @param:StringRes val titleRes: Int,
    val items: List<MenuItem2>
) : Serializable

/*
 * Describes a bottom sheet's content: a header whose icon and subtitle may be null, and rows that
 * each carry an icon, a text and the action run when the row is tapped.
 */
package app.dialogs

import app.ui.model.ImageSource
import app.ui.model.TextSource

data class HeaderListBottomSheetData(
        val header: Header,
        val items: List<Item>
) {
    data class Header(
            val icon: ImageSource?,
            val title: TextSource,
            val subtitle: TextSource?
    )

    data class Item(
            val icon: ImageSource,
            val text: TextSource,
            val onClick: () -> Unit
    )
}

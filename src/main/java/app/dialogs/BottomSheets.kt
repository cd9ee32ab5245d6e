/*
 * Builds a bottom-sheet dialog from HeaderListBottomSheetData: a header whose icon and subtitle
 * are hidden when absent, above a list whose rows come from BottomSheetAdapter. showBottomSheet
 * creates the dialog and shows it at once, leaving the caller no handle to it.
 */
package app.dialogs

import android.content.Context
import app.binding.BankInfoSheetBinding
import app.ui.views.applyLightStatusBar
import app.ui.views.bindImageOrHide
import app.ui.views.bindText
import app.ui.views.bindTextOrHide
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.prirovik.ihb.mobile.app.R

@Suppress("MemberVisibilityCanBePrivate")
fun createBottomSheet(context: Context, data: HeaderListBottomSheetData): BottomSheetDialog {
    val adapter = BottomSheetAdapter(context)
    val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    val binding = BankInfoSheetBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.applyLightStatusBar()

    binding.headerIcon.bindImageOrHide(data.header.icon)
    binding.headerTitle.bindText(data.header.title)
    binding.headerSubtitle.bindTextOrHide(data.header.subtitle)

    binding.bottomListView.adapter = adapter
    // The sheet is dismissed before the item's action runs, so an action that opens another screen
    // starts after this sheet begins closing; a null item from getItem is skipped.
    binding.bottomListView.setOnItemClickListener { _, _, position, _ ->
        dialog.dismiss()
        val item = adapter.getItem(position)
        item?.onClick?.invoke()
    }

    adapter.setItems(data.items.toMutableList())

    return dialog
}

fun showBottomSheet(context: Context, data: HeaderListBottomSheetData) {
    createBottomSheet(context, data).show()
}

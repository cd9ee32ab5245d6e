/*
 * Builds a bottom sheet dialog that shows the ATM legend layout, using the bottom sheet theme and
 * a light status bar. showDialog builds a fresh dialog on every call and shows it at once.
 */
package app.atm.details

import android.content.Context
import app.binding.AtmLegendBottomSheetBinding
import app.ui.views.applyLightStatusBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.prirovik.ihb.mobile.app.R

fun createDialog(context: Context): BottomSheetDialog {
    val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    val dialogView = AtmLegendBottomSheetBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(dialogView.root)
    dialog.applyLightStatusBar()
    return dialog
}

fun showDialog(context: Context) {
    createDialog(context).show()
}

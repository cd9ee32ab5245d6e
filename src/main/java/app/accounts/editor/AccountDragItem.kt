/*
 * Builds the floating view shown while an account row is dragged in the account editor list.
 * onBindDragView copies the label, the IBAN text and the hide toggle state from the pressed row
 * into the drag layout, so the lifted copy looks like the row it came from.
 */
package app.accounts.editor

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatToggleButton
import com.woxthebox.draglistview.DragItem
import de.prirovik.ihb.mobile.app.R
import android.widget.TextView

class AccountDragItem(context: Context) : DragItem(context, R.layout.item_konto_bearbeiten_child_drag) {
    @SuppressLint("RestrictedApi")
    override fun onBindDragView(clickedView: View, dragView: View) {
        val clickedBezeichnung: TextView = clickedView.findViewById<TextView>(R.id.bezeichnung)
        val clickedIban: TextView = clickedView.findViewById<TextView>(R.id.iban)
        val clickedHide: AppCompatToggleButton = clickedView.findViewById<AppCompatToggleButton>(R.id.hide)

        val dragBezeichnung: TextView = dragView.findViewById<TextView>(R.id.bezeichnung)
        val dragIban: TextView = dragView.findViewById<TextView>(R.id.iban)
        val dragHide: AppCompatToggleButton = dragView.findViewById<AppCompatToggleButton>(R.id.hide)

        dragBezeichnung.text = clickedBezeichnung.text
        dragIban.text = clickedIban.text
        dragHide.setChecked(clickedHide.isChecked)
        // Slightly transparent so the rows beneath stay visible during the drag.
        dragView.alpha = 0.85f
    }
}

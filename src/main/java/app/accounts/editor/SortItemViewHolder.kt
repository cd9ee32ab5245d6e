/*
 * Drag list row holder using the R.id.sort view as handle, without long press.
 */
package app.accounts.editor

import android.view.View
import com.woxthebox.draglistview.DragItemAdapter
import de.prirovik.ihb.mobile.app.R

class SortItemViewHolder : DragItemAdapter.ViewHolder {
    constructor(view: View) : super(view, R.id.sort, false) {

    }
}

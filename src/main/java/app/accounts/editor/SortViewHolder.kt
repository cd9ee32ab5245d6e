/*
 * Row holder dragged by its R.id.sort view, without long press.
 */
package app.accounts.editor

import android.view.View
import com.woxthebox.draglistview.DragItemAdapter
import de.prirovik.ihb.mobile.app.R

class SortViewHolder(view: View) : DragItemAdapter.ViewHolder(view, R.id.sort, false)

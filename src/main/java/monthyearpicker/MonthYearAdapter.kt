/*
 * Supplies month or year labels to a list. The item count and texts come from the
 * SizedNumberFormatter, and one position is drawn with a highlighted layout. Setting the formatter
 * or the selected position refreshes the list; with no formatter the list is empty. Row views are
 * reused only when their tag records the same layout, so selected and normal rows never share a
 * view.
 */
package monthyearpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import de.prirovik.ihb.mobile.app.R
import app.period.SizedNumberFormatter

class MonthYearAdapter(context: Context) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var selectedPosition = 0

    private var formatter: SizedNumberFormatter? = null

    override fun getItem(position: Int): String? {
        return if (formatter != null) {
            // The position itself is formatted, so item i is format(i) for i from 0 up to size
            // minus one.
            formatter!!.format(position)
        } else null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return if (formatter != null) {
            formatter!!.size
        } else {
            0
        }
    }

    fun setFormatter(formatter: SizedNumberFormatter?) {
        this.formatter = formatter
        notifyDataSetChanged()
    }

    fun setSelectedPosition(value: Int) {
        selectedPosition = value
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = getItem(position)!!
        // Example: with selectedPosition 3, row 3 uses the pressed layout and every other row the
        // normal one.
        val view = inflateItem(convertView, if (selectedPosition == position) R.layout.item_monthyear_picker_pressed else R.layout.item_monthyear_picker, parent) as TextView
        view.text = item
        return view
    }

    // Reuses the view only if its tag holds the requested layout id.
    protected fun inflateItem(convertView: View?, layoutId: Int, parent: ViewGroup?): View {
        if (convertView != null) {
            val existingLayoutId = convertView.tag as Int
            if (layoutId == existingLayoutId) {
                return convertView
            }
        }

        val view = inflater.inflate(layoutId, parent, false)
        // The tag stores the layout id so that inflateItem can later decide whether this view may
        // be recycled.
        view.tag = layoutId
        return view
    }
}

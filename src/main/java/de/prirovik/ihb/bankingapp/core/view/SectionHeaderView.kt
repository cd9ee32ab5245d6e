/*
 * A centred text view for section headings, with large vertical padding and the section header
 * text appearance applied at construction.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.mobile.app.R
import kotlin.jvm.JvmOverloads

class SectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle)	{

    init {
        gravity = Gravity.CENTER

        val padding = DeviceUtils.getDimensionPx(context, R.dimen.spacing_large)
        // Only the top and bottom get the large spacing; left and right stay at 0.
        setPadding(0, padding, 0, DeviceUtils.getDimensionPx(context, R.dimen.spacing_large))

        // Applied after construction, so it overrides text appearance values given in XML.
        setTextAppearance(R.style.TextView_SectionHeader)
    }
}

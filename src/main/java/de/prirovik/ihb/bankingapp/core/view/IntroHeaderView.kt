/*
 * Builds a vertical header from a padded text view on the background colour, followed by an
 * inflated top-down shadow layer. The text can also be taken from an XML attribute. The init block
 * adds the text view before the shadow, so the shadow sits below the text. readAttributes runs
 * last because it writes into the text view that has already been added.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.mobile.app.R
import kotlin.jvm.JvmOverloads

class IntroHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val textView: TextView = TextView(context)

    init {
        configureLayout()
        setupTextView(context)
        addShadowLayer(context)
        readAttributes(context, attrs)
    }

    private fun configureLayout() {
        // Children are not clipped, so they may draw outside this layout's bounds.
        clipChildren = false
        isClickable = false
        orientation = LinearLayout.VERTICAL
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.IntroHeaderView)
        // Index 0 of the styleable holds the text; a missing attribute leaves the text unset.
        val text = styledAttributes.getString(0)
        if (text != null) {
            setText(text)
        }
        styledAttributes.recycle()
    }

    private fun addShadowLayer(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Inflated with this view as parent so it gets layout params, but not attached; it is
        // added explicitly below.
        val shadowLayer: View = inflater.inflate(R.layout.layout_topdown_shadow_level_1, this, false).apply {
            isClickable = false
        }
        addView(shadowLayer)
    }

    private fun setupTextView(context: Context) {
        val padding = DeviceUtils.getDimensionPx(context, R.dimen.spacing_large)
        textView.setPadding(padding, padding, padding, padding)
        textView.setBackgroundColor(DeviceUtils.getColor(context, R.color.background))
        // The text area is clickable while the container and shadow are not, so the text view
        // consumes touches on the text.
        textView.isClickable = true
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setText(@StringRes res: Int) {
        textView.setText(res)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }
}

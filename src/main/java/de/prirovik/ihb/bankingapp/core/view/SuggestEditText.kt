/*
 * An AutoCompleteTextView whose click toggles the suggestion dropdown. With instantSuggest on, it
 * also filters and shows suggestions as soon as it gains focus, even for empty text. The
 * showDropDown and dismissDropDown overrides keep dropDownShown in step so the toggle knows which
 * way to go. attachedToWindow is tracked so the focus handler only opens the dropdown while the
 * view is attached.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class SuggestEditText(context: Context, attrs: AttributeSet?) :
    AppCompatAutoCompleteTextView(context, attrs) {
    /**
     * While true, enoughToFilter accepts any text length, including zero.
     */
    private var instantSuggest = false // If false standard behavior of AutoCompleteTextView class is kept.
    private var attachedToWindow = false
    private var dropDownShown = false

    init {
        setOnClickListener { view: View -> toggleDropDown(view) }
    }

    private fun toggleDropDown(view: View) {
        if (dropDownShown) {
            dismissDropDown()
        } else {
            showDropDown()
        }
    }

    override fun dismissDropDown() {
        super.dismissDropDown()
        dropDownShown = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Requires an adapter, because filtering uses its filter, and window attachment, because a
        // dropdown cannot be shown otherwise.
        if (instantSuggest && attachedToWindow && focused && adapter != null) {
            // Filters with the current text before the dropdown opens, so it shows matching
            // suggestions.
            performFiltering(text, 0)
            showDropDown()
        }
    }

    override fun showDropDown() {
        super.showDropDown()
        dropDownShown = true
    }

    override fun enoughToFilter(): Boolean {
        // When instantSuggest is off, the inherited threshold check decides. For example, with a
        // threshold of 2 a one-character text does not filter.
        return instantSuggest || super.enoughToFilter()
    }

    fun setInstantSuggest(instantSuggest: Boolean) {
        this.instantSuggest = instantSuggest
    }
}

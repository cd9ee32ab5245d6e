/*
 * Keeps dropDownShown in step with the dropdown by setting it in the showDropDown and
 * dismissDropDown overrides, and a click uses that flag to toggle the list. When instantSuggest is
 * on, enoughToFilter always returns true, so filtering runs even on empty text. In that mode,
 * gaining focus while attached to a window with an adapter filters the current text and opens the
 * list at once.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * The SuggestEditText is an {@link android.widget.AutoCompleteTextView} which toggles
 * its dropdown window on click and, with {@link #setInstantSuggest(boolean)} enabled,
 * filters and shows the suggestions as soon as it gains focus.
 */
public class SuggestEditText extends AppCompatAutoCompleteTextView {

    /**
     * Tracks only show and dismiss calls that go through this class's overrides.
     */
    private boolean dropDownShown;
    private boolean instantSuggest;
    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow, so a focus change before
     * attachment or after detachment never tries to open the popup.
     */
    private boolean attachedToWindow;

    public SuggestEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isDropDownShown()) {
                    dismissDropDown();
                } else {
                    showDropDown();
                }
            }

        });
    }

    public boolean isDropDownShown() {
        return dropDownShown;
    }

    @Override
    public void dismissDropDown() {
        super.dismissDropDown();
        dropDownShown = false;
    }

    @Override
    public boolean enoughToFilter() {
        // Skips the superclass threshold, which would otherwise require a minimum number of typed
        // characters.
        return instantSuggest || super.enoughToFilter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect prev) {
        super.onFocusChanged(focused, direction, prev);

        if (instantSuggest && attachedToWindow && focused && getAdapter() != null) {
            // Filters against the current text, which may be empty because enoughToFilter already
            // allows that in this mode.
            performFiltering(getText(), 0);
            showDropDown();
        }
    }

    public void setInstantSuggest(boolean instantSuggest) {
        this.instantSuggest = instantSuggest;
    }

    @Override
    public void showDropDown() {
        super.showDropDown();
        dropDownShown = true;
    }

}

/*
 * A centred text view with large vertical padding and the section header text appearance, all set
 * in code after the superclass has processed the XML attributes.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import de.prirovik.ihb.bankingapp.util.DimensionUtils;
import de.prirovik.ihb.mobile.app.R;

public class SectionHeaderView extends AppCompatTextView {

    public SectionHeaderView(Context context) {
        this(context, null, 0);
    }

    public SectionHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Prepares layout of this view.
     */
    private void init(Context context) {
        // init runs after super, so the gravity and padding set here replace XML values, with
        // horizontal padding forced to zero, and the text appearance overrides any text attributes
        // its style defines.
        setGravity(Gravity.CENTER);
        int spacing = DimensionUtils.getDimensionPixelSize(getContext(), R.dimen.spacing_large);
        setPadding(0, spacing, 0, spacing);
        setTextAppearance(context, R.style.TextView_SectionHeader);
    }

}

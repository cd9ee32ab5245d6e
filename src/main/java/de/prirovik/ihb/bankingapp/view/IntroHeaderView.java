/*
 * Builds a vertical header from a padded title text with a background, followed by an inflated
 * shadow layout. The constructor builds the children before it reads the XML attributes, because
 * the title text from those attributes goes to titleView, which must already exist. Both setText
 * overloads pass their value straight to that title view.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prirovik.ihb.bankingapp.util.DimensionUtils;
import de.prirovik.ihb.mobile.app.R;

public class IntroHeaderView extends LinearLayout {

    /**
     * Created in addTextView, and null until initLayout has run, so setText must not be reached
     * before that.
     */
    private TextView titleView;

    public IntroHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context);
        readAttributes(context, attrs);
    }

    private void configure() {
        // Lets children draw outside this layout's bounds.
        setClipChildren(false);
        setClickable(false);
        setOrientation(VERTICAL);
    }

    private void initLayout(Context context) {
        configure();

        addTextView(context);
        addShadowView(context);
    }

    private void addTextView(Context context) {
        titleView = new TextView(context);

        int spacing = DimensionUtils.getDimensionPixelSize(context, R.dimen.spacing_large);
        titleView.setPadding(spacing, spacing, spacing, spacing);

        int bgColor = DimensionUtils.getColor(context, R.color.background);
        titleView.setBackgroundColor(bgColor);
        // The title is clickable, so it consumes touches on itself, while the shadow below is set
        // not clickable.
        titleView.setClickable(true);

        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addShadowView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the shadow's XML layout params are resolved against this
        // layout, and addView then places the shadow after the title.
        View shadow = inflater.inflate(R.layout.layout_topdown_shadow_level_1, this, false);
        shadow.setClickable(false);
        addView(shadow);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                de.prirovik.banking.bankingapp.R.styleable.IntroHeaderView);

        if (array != null) {
            // Index 0 of the IntroHeaderView styleable. A missing attribute gives null and leaves
            // the title empty.
            String text = array.getString(0);

            if (text != null) {
                setText(text);
            }

            array.recycle();
        }
    }

    public void setText(@StringRes int res) {
        titleView.setText(res);
    }

    public void setText(@NonNull CharSequence text) {
        titleView.setText(text);
    }

}

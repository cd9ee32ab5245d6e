/*
 * Lets a ViewPager take the height of its content instead of filling the space its parent offers.
 * onMeasure first measures the pager normally to get its width. It then measures child 0 with the
 * pager's own specs, and resolveHeight replaces the height with that child's measured height
 * unless the height is fixed.
 */
package de.prirovik.ihb.bankingapp.core.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentHeightViewPager extends ViewPager {
    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Unless the height is fixed, the pager takes the height of its first child (capped for AT_MOST).
    private int resolveHeight(int heightMeasureSpec, View firstChild) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (mode != MeasureSpec.EXACTLY) {
            // With no child present, the height becomes 0 in both the AT_MOST and UNSPECIFIED
            // modes.
            height = firstChild != null ? firstChild.getMeasuredHeight() : 0;
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }

        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure must run first so that getMeasuredWidth below holds the pager's
        // resolved width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View firstChild = getChildAt(0);
        if (firstChild != null) {
            // The child gets the pager's own specs, so under EXACTLY it is measured at that fixed
            // height, and under AT_MOST it may grow up to the offered size.
            firstChild.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int resolvedWidth = getMeasuredWidth();
        // Example: with an AT_MOST spec of 600 and a first child measuring 250, the mode is not
        // EXACTLY, so the height becomes 250, and min(250, 600) leaves it at 250.
        int resolvedHeight = resolveHeight(heightMeasureSpec, firstChild);
        setMeasuredDimension(resolvedWidth, resolvedHeight);
    }
}

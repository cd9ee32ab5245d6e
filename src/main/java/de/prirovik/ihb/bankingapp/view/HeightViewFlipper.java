/*
 * ViewFlipper that, when its own height is wrap_content, lets only the shown child count for
 * measuring. It gives that child wrap_content and every other child zero height.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

public class HeightViewFlipper extends ViewFlipper {
	private boolean measureEnabled = true;
	private boolean wrapHeight = false;
	private boolean wrapAllChildren = false;

	public HeightViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void setWrapHeight(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		v.setLayoutParams(lp);
	}

	private void setZeroHeight(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.height = 0;
		v.setLayoutParams(lp);
	}

	public boolean isWrapContentMode() {
		return wrapAllChildren || (measureEnabled && wrapHeight);
	}

	@Override
	public void setDisplayedChild(int whichChild) {
		super.setDisplayedChild(whichChild);

		// Compares with getDisplayedChild rather than whichChild because ViewAnimator wraps
		// out-of-range indices to the first or last child.
		if (isWrapContentMode()) {
			for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
				View child = getChildAt(childIndex);
				if (childIndex == getDisplayedChild()) {
					setWrapHeight(child);
				} else {
					setZeroHeight(child);
				}
			}
		}
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);

		// Tracked on every layout-params change, so setting a fixed height stops the resizing on
		// the next setDisplayedChild; children already at zero height keep it.
		wrapHeight = params.height == LayoutParams.WRAP_CONTENT;
	}
}

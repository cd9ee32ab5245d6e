/*
 * Row of five bars inflated from view_flicker, each shown high or low by background color, with a
 * helper that resizes the whole view to a given width.
 */
package de.prirovik.ihb.bankingapp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.prirovik.ihb.mobile.app.R;

public class FlickerView extends LinearLayout {

	public static final int[] flickerIds = {
		R.id.flicker1, R.id.flicker2, R.id.flicker3, R.id.flicker4, R.id.flicker5
	};
	private View[] bars;

	public FlickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		View root = inflate(getContext(), R.layout.view_flicker, this);
		// In the layout editor the bars array stays null, so setBarHigh must not be called there.
		if (isInEditMode()) {
			return;
		}

		bars = new View[flickerIds.length];
		for (int i = 0; i < flickerIds.length; i++) {
			bars[i] = root.findViewById(flickerIds[i]);
			setBarHigh(i, false);
		}
	}

	public void scaleToWidth(int width) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		// Both layout sizes must be positive pixel values. Example: lp 210x100 and width 420 give
		// factors 2.0 and about 2.0, so the result is 420x200.
		float widthFactor = width / (float) lp.width;
		float heightFactor = 0.47619047619047616f * width / lp.height;
		lp.width *= widthFactor;
		lp.height *= heightFactor;
		setLayoutParams(lp);
	}

	public void setBarHigh(int bar, boolean high) {
		View b = bars[bar];
		b.setBackgroundResource(high ? R.color.flicker_bar_high : R.color.flicker_bar_low);
		// The tag is TRUE only for a high bar, so its state can be read back from the view.
		b.setTag(high ? Boolean.TRUE : null);
	}
}

/*
 * Shows one dot per step in a horizontal row and highlights the dot at the current index. The step
 * count and the index are kept in fields, and each setter checks its input, stores it and then
 * rebuilds all dots through updateDots.
 */
package de.prirovik.ihb.mobile.appui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.VisibleForTesting;

import de.prirovik.ihb.bankingapp.core.util.DeviceUtils;
import de.prirovik.ihb.mobile.app.R;

/** Implementierung der {@link de.prirovik.ihb.mobile.appui.components.AppUiViewPagerControls AppUiViewPagerControls Fortschrittsanzeige},
 * die eine Reihe Punkte anzeigt, von denen der aktuelle Schritt hervorgehoben ist.
 */
public class AppUiDottedProgressIndicator extends LinearLayout implements ProgressIndicator {

	/**
	 * Starts at one step with index 0, so the constructor's first updateDots draws a single active
	 * dot.
	 */
	private int stepsTotal = 1;
	private int currentStepIndex = 0;

	/** siehe {@link View#View(Context, AttributeSet)} */
	public AppUiDottedProgressIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/** siehe {@link View#View(Context, AttributeSet, int)} */
	public AppUiDottedProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		updateDots();
	}

	private ImageView createDot(boolean isCurrent) {

		ImageView dot = new ImageView(getContext());

		// 3 dp on the left and right, converted to pixels, keeps neighbouring dots apart.
		int dotPadding = DeviceUtils.dpToPx(3.0F);
		dot.setPadding(dotPadding, 0, dotPadding, 0);

		if (isCurrent) {
			dot.setImageResource(R.drawable.appui_dot_active);
		} else {
			dot.setImageResource(R.drawable.appui_dot_inactive);
		}

		return dot;
	}

	@VisibleForTesting
	protected void updateDots() {
		// Every child is dropped and created again, so after any change exactly one active dot
		// appears among stepsTotal dots.
		removeAllViews();

		for (int dotIndex = 0; dotIndex < stepsTotal; dotIndex++) {
			if (dotIndex == currentStepIndex) { addView(createDot(true)); }
			else { addView(createDot(false)); }
		}
		invalidate();
	}

	@Override
	@IntRange(from = 0)
	public int getCurrentStepIndex() {
		return currentStepIndex;
	}

	@IntRange(from = 0L)
	@Override
	public int getLastStepIndex() {
		// Because stepsTotal is never below 1, this equals stepsTotal minus one; with one step the
		// last index is 0.
		return stepsTotal > 1 ? stepsTotal - 1 : 0;
	}

	@IntRange(from = 0L)
	@Override
	public int getStepsTotal() {
		return stepsTotal;
	}

	@Override
	public void setCurrentStepIndex(@IntRange(from = 0) int currentStepIndex) {

		if (currentStepIndex < 0 || currentStepIndex > getLastStepIndex()) {
			throw new IllegalArgumentException("currentStepIndex muss im Bereich von 0 bis " + getLastStepIndex() + " liegen");
		}
		this.currentStepIndex = currentStepIndex;
		updateDots();
	}

	@Override
	public void setStepsTotal(@IntRange(from = 1) int stepsTotal) {

		if (stepsTotal < 1) {
			throw new IllegalArgumentException("stepsTotal muss mindestens 1 sein");
		}
		this.stepsTotal = stepsTotal;
		// Shrinking the count pulls the index down: index 4 with a new total of 3 becomes 2, which
		// keeps it in range.
		if (currentStepIndex > getLastStepIndex()) { currentStepIndex = getLastStepIndex(); }
		updateDots();
	}
}

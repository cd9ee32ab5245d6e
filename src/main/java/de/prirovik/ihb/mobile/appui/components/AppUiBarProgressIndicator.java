package de.prirovik.ihb.mobile.appui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.IntRange;

/** Implementierung der {@link de.prirovik.ihb.mobile.appui.components.AppUiViewPagerControls AppUiViewPagerControls Fortschrittsanzeige}
 * als Balken auf Basis eines {@link ProgressBar}.
 */
public class AppUiBarProgressIndicator extends ProgressBar implements ProgressIndicator {

	/** siehe {@link View#View(Context, AttributeSet)} */
	public AppUiBarProgressIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/** siehe {@link View#View(Context, AttributeSet, int)} */
	public AppUiBarProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// The maximum must be set before the index, because setCurrentStepIndex checks the index
		// against getMax() - 1.
		setStepsTotal(1);
		setCurrentStepIndex(0);
	}

	/**
	 * {@inheritDoc}
	 * <p>Der Fortschritt des {@link ProgressBar} liegt immer um eins über dem Schritt-Index.
	 */
	@Override
	@IntRange(from = 0)
	public int getCurrentStepIndex() {
		// Progress is stored one above the index, so the first step already fills part of the bar.
		// With 4 steps, index 0 shows progress 1 of 4.
		return this.getProgress() - 1;
	}

	@IntRange(from = 0)
	@Override
	public int getLastStepIndex() {
		return this.getMax() - 1;
	}

	/** {@inheritDoc}
	 * <p>Entspricht dem Maximum des {@link ProgressBar}.
	 */
	@IntRange(from = 0)
	@Override
	public int getStepsTotal() {
		return getMax();
	}

	/**
	 * {@inheritDoc}
	 * <p>Setzt den Fortschritt des {@link ProgressBar} auf den Schritt-Index plus eins.
	 */
	@Override
	public void setCurrentStepIndex(@IntRange(from = 0) int currentStepIndex) {

		// This checks against the current maximum, so a caller who shrinks the total must do that
		// before setting a lower index.
		if (currentStepIndex < 0 || currentStepIndex > getLastStepIndex()) {
			throw new IllegalArgumentException("currentStepIndex muss im Bereich von 0 bis " + getLastStepIndex() + " liegen");
		}
		this.setProgress(currentStepIndex + 1);
	}

	/** {@inheritDoc}
	 * <p>Setzt das Maximum des {@link ProgressBar} auf die Schritt-Anzahl.
	 */
	@Override
	public void setStepsTotal(@IntRange(from = 1) int stepsTotal) {

		// Zero steps would make getLastStepIndex() return -1 and leave no valid index.
		if (stepsTotal < 1) {
			throw new IllegalArgumentException("stepsTotal muss mindestens 1 sein");
		}
		// Unlike the dotted variant, the progress is not clamped here. If the total shrinks below
		// the current progress, the returned index depends on how ProgressBar limits progress to
		// the new maximum.
		this.setMax(stepsTotal);
	}
}

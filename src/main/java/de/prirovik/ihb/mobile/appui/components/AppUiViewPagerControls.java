/*
 * Provides skip, back, next and done text controls plus a step indicator, and decides which of
 * them are visible from the indicator's current and last step index. The indicator sits inside
 * indicatorContainer, and setIndeterminate swaps it between a bar and a dotted variant while
 * carrying over its step count and index. Each setter that changes the step, the step count or the
 * skip/back availability stores the value and then calls updateVisibility, so the controls follow
 * the latest state.
 */
package de.prirovik.ihb.mobile.appui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import de.prirovik.ihb.mobile.app.R;

/** wird mit {@link AppUiViewPager AppUiViewPagers} benutzt, um Navigation zwischen {@link Fragment Fragment-Bildschirmen}
 * mit "Weiter", "Zurück", "Überspringen" und "Fertig" sowie einer Fortschrittsanzeige bereitzustellen.
 */
public class AppUiViewPagerControls extends LinearLayout {

	private FrameLayout indicatorContainer;
	private ProgressIndicator progressIndicator;
	private TextView skipControl;
	private TextView backControl;
	private TextView nextControl;
	private TextView doneControl;

	/**
	 * Read by updateVisibility: on the first page skip shows only when this is true, and on middle
	 * pages only when it is true and backAvailable is false.
	 */
	@VisibleForTesting
	boolean skipAvailable = true;
	/**
	 * Off by default, so back stays hidden on every page until setBackAvailable(true) is called.
	 */
	@VisibleForTesting
	boolean backAvailable = false;

	/** siehe {@link View#View(Context, AttributeSet)} */
	public AppUiViewPagerControls(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/** siehe {@link View#View(Context, AttributeSet, int)} */
	public AppUiViewPagerControls(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(attrs);
	}

	private void init(@Nullable AttributeSet attrs) {

		inflate(getContext(), R.layout.appui_view_pager_controls, this);

		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AppUiViewPagerControls, 0, 0);

		// Controls finden, um sie intern zu manipulieren
		this.indicatorContainer = (FrameLayout) findViewById(R.id.indicatorContainer);
		this.skipControl = (TextView) findViewById(R.id.skipControl);
		this.backControl = (TextView) findViewById(R.id.backControl);
		this.nextControl = (TextView) findViewById(R.id.nextControl);
		this.doneControl = (TextView) findViewById(R.id.doneControl);

		// indeterminate Attribut lesen
		try {
			boolean indeterminate = a.getBoolean(R.styleable.AppUiViewPagerControls_android_indeterminate, false);
			// Creates the first indicator, which must happen before updateVisibility below, since
			// that method reads the indicator's step indices.
			setIndeterminate(indeterminate);
		} finally {
			a.recycle();
		}

		// Sichtbarkeit initial setzen
		this.updateVisibility();
	}

	@VisibleForTesting
	void updateVisibility() {

		final int currentStateIndex = progressIndicator.getCurrentStepIndex();
		final int totalStepsIndex   = progressIndicator.getLastStepIndex();

		// die Zustände vorab auswerten, statt die if/else im Code mehrfach lesen zu muessen
		final boolean isFirstPage = (currentStateIndex == 0);
		// With the initial single step both flags are true, which selects the done-only layout.
		final boolean isLastPage  = (currentStateIndex == totalStepsIndex);

		if (isFirstPage && isLastPage) {
			// nur ein Schritt: lediglich "Fertig" anzeigen
			skipControl.setVisibility(View.INVISIBLE);
			backControl.setVisibility(View.INVISIBLE);
			progressIndicator.setVisibility(View.INVISIBLE);
			nextControl.setVisibility(View.INVISIBLE);
			doneControl.setVisibility(View.VISIBLE);
		}
		else if (isFirstPage) {
			skipControl.setVisibility(skipAvailable ? View.VISIBLE : View.INVISIBLE);
			backControl.setVisibility(View.INVISIBLE); // es gibt keinen vorherigen Schritt
			progressIndicator.setVisibility(View.VISIBLE);
			nextControl.setVisibility(View.VISIBLE);
			doneControl.setVisibility(View.INVISIBLE);
		}
		else if (isLastPage) {
			skipControl.setVisibility(View.INVISIBLE); // es gibt nichts mehr zu ueberspringen
			backControl.setVisibility(backAvailable ? View.VISIBLE : View.INVISIBLE);
			progressIndicator.setVisibility(View.VISIBLE);
			nextControl.setVisibility(View.INVISIBLE); // es gibt keinen weiteren Schritt
			doneControl.setVisibility(View.VISIBLE);
		}
		else { // weder am Anfang noch am Ende
			// Skip and back share this slot: when both are available only back is shown. For
			// example, three steps at index 1 with the defaults show skip and next but no back.
			skipControl.setVisibility((skipAvailable && !backAvailable) ? View.VISIBLE : View.INVISIBLE);
			backControl.setVisibility(backAvailable ? View.VISIBLE : View.INVISIBLE);
			progressIndicator.setVisibility(View.VISIBLE);
			nextControl.setVisibility(View.VISIBLE);
			doneControl.setVisibility(View.INVISIBLE);
		}
	}

	public boolean getIndeterminate() {
		// The mode is derived from the indicator's class rather than stored: a bar means
		// indeterminate, dots mean determinate.
		if (progressIndicator instanceof AppUiBarProgressIndicator) {
			return true;
		} else if (progressIndicator instanceof AppUiDottedProgressIndicator) {
			return false;
		} else {
			throw new IllegalStateException("ProgressIndicator ist von unbekanntem Typ: " + progressIndicator.getClass());
		}
	}

	public void setBackAvailable(boolean backAvailable) {
		this.backAvailable = backAvailable;
		updateVisibility();
	}

	/**
	 * An index outside 0 to the last step index makes the indicator throw, and visibility is then
	 * left unchanged.
	 */
	public void setCurrentStepIndex(@IntRange(from = 0) int currentStepIndex) {
		progressIndicator.setCurrentStepIndex(currentStepIndex);
		updateVisibility();
	}

	public void setIndeterminate(boolean indeterminate) {

		// Schritte des bisherigen Indikators merken, falls vorhanden
		boolean isInitializing = (this.progressIndicator != null);
		// When an indicator already exists, its step count and index are read here so the
		// replacement shows the same progress; on the first call the defaults are 1 and 0.
		int stepsTotal = isInitializing ? this.progressIndicator.getStepsTotal() : 1;
		int currentStepIndex = isInitializing ? this.progressIndicator.getCurrentStepIndex() : 0;

		// bisherigen Indikator aus dem Container entfernen
		if (isInitializing) { indicatorContainer.removeView((View) this.progressIndicator); }

		// passendes Layout bestimmen ...
		int progressIndicatorResId = indeterminate ? R.layout.appui_bar_progress_indicator : R.layout.appui_dotted_progress_indicator;

		// ... und in den Container inflaten
		inflate(getContext(), progressIndicatorResId, indicatorContainer);

		// bisherige Konfiguration uebernehmen
		this.progressIndicator = (ProgressIndicator)indicatorContainer.getChildAt(0);
		// The step count is set before the index because the index is checked against the last
		// index. A fresh indicator has one step, so restoring index 2 of 4 first would throw;
		// setting 4 first raises the last index to 3.
		if (isInitializing) {
			this.progressIndicator.setStepsTotal(stepsTotal);
			this.progressIndicator.setCurrentStepIndex(currentStepIndex);
		}
	}

	public void setSkipAvailable(boolean skipAvailable) {
		this.skipAvailable = skipAvailable;
		updateVisibility();
	}

	/**
	 * A total below 1 makes either indicator throw IllegalArgumentException before visibility is
	 * recomputed.
	 */
	public void setStepsTotal(@IntRange(from = 0) int stepsTotal) {
		progressIndicator.setStepsTotal(stepsTotal);
		updateVisibility();
	}

	public TextView getBackControl()
	{
		return backControl;
	}

	@IntRange(from = 0)
	public int getCurrentStepIndex()
	{
		return progressIndicator.getCurrentStepIndex();
	}

	public TextView getDoneControl()
	{
		return doneControl;
	}

	@IntRange(from = 0)
	public int getLastStepIndex()
	{
		return progressIndicator.getLastStepIndex();
	}

	public TextView getNextControl()
	{
		return nextControl;
	}

	public TextView getSkipControl()
	{
		return skipControl;
	}

	@IntRange(from = 0)
	public int getStepsTotal()
	{
		return progressIndicator.getStepsTotal();
	}
}

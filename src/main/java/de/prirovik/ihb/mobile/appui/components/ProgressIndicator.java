/*
 * Step-based progress contract used by AppUiViewPagerControls; setVisibility lets the controls
 * hide any implementation without casting, and the shown implementations inherit it from View.
 */
package de.prirovik.ihb.mobile.appui.components;

import androidx.annotation.IntRange;

/** beschreibt eine schrittbasierte Fortschrittsanzeige für {@link AppUiViewPagerControls}.
 */
interface ProgressIndicator {

	@IntRange(from = 0)
	int getCurrentStepIndex();

	@IntRange(from = 0)
	int getLastStepIndex();

	@IntRange(from = 0)
	int getStepsTotal();

	void setCurrentStepIndex(@IntRange(from = 0) int currentStepIndex);

	void setStepsTotal(@IntRange(from = 1) int stepsTotal);

	void setVisibility(int visibility);
}

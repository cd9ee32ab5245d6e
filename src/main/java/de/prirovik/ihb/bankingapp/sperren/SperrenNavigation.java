/*
 * Opens SperrenActivity with NEW_TASK and CLEAR_TASK, so it becomes the root of a fresh task and
 * earlier activities are cleared.
 */
package de.prirovik.ihb.bankingapp.sperren;

import android.content.Intent;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

public class SperrenNavigation extends ActivityNavigation {
	public SperrenNavigation() {
		super(SperrenActivity.class);
		setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	}
}

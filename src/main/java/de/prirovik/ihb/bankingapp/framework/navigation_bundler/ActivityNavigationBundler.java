/*
 * Moves an ActivityNavigation in and out of an Intent as a JSON string under one extra key, so the
 * started activity can rebuild the navigation object it was launched with.
 */
package de.prirovik.ihb.bankingapp.framework.navigation_bundler;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

public class ActivityNavigationBundler {
	private static final String KEY_NAME = "activity_json";
	private static final Gson GSON = new Gson();

	/**
	 * The caller must pass the concrete class, since the JSON carries no type information; a
	 * missing extra makes Gson return null.
	 */
	public static <T extends ActivityNavigation> T parse(final Intent intent, final Class<T> activityClass) {
		return GSON.fromJson(intent.getStringExtra(KEY_NAME), activityClass);
	}

	public static Intent serialize(final Context context, final ActivityNavigation navigation) {
		final Intent intent = new Intent(context, navigation.getActivityClass());
		// The navigation decides the launch flags as well as the target activity.
		intent.setFlags(navigation.getIntentFlags());
		intent.putExtra(KEY_NAME, GSON.toJson(navigation));

		return intent;
	}
}

/*
 * Carries a NavigationResult as JSON in a bare Intent and restores it into the requested result
 * class on the receiving side.
 */
package de.prirovik.ihb.bankingapp.framework.navigation_bundler;

import android.content.Intent;

import com.google.gson.Gson;

import de.prirovik.ihb.bankingapp.framework.navigation.NavigationResult;

public class NavigationResultBundler {
	private static final String KEY_NAME = "result_json";
	private static final Gson GSON = new Gson();

	public static <T extends NavigationResult> T parse(final Intent intent, final Class<T> resultClass) {
		return GSON.fromJson(intent.getStringExtra(KEY_NAME), resultClass);
	}

	public static Intent serialize(final NavigationResult result) {
		// No component or action is set because the intent only carries data.
		final Intent intent = new Intent();
		intent.putExtra(KEY_NAME, GSON.toJson(result));

		return intent;
	}
}

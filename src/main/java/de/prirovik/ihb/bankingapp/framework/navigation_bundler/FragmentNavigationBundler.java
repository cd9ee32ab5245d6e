/*
 * Stores a FragmentNavigation as a JSON string in a Bundle and reads it back into a caller-chosen
 * subclass; ModalFragmentNavigationBundler reuses this bundle form inside its intents.
 */
package de.prirovik.ihb.bankingapp.framework.navigation_bundler;

import android.os.Bundle;

import com.google.gson.Gson;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;

public class FragmentNavigationBundler {
	private static final String KEY_NAME = "fragment_json";
	private static final Gson GSON = new Gson();

	public static <T extends FragmentNavigation> T parse(final Bundle bundle, final Class<T> fragmentClass) {
		// A bundle without the key gives null.
		return GSON.fromJson(bundle.getString(KEY_NAME), fragmentClass);
	}

	public static Bundle serialize(final FragmentNavigation navigation) {
		final Bundle bundle = new Bundle();
		bundle.putString(KEY_NAME, GSON.toJson(navigation));
		return bundle;
	}
}

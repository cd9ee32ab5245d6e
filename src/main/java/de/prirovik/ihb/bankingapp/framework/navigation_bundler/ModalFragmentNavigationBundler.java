/*
 * Packs a FragmentNavigation into an Intent that starts a modal host activity, and unpacks such an
 * intent on the receiving side. The fragment class travels as its fully qualified name and the
 * navigation itself as the JSON bundle built by FragmentNavigationBundler; parse turns both back
 * into a ModalFragmentActivityNavigation. Which host activity is started depends only on whether
 * the navigation implements the ModalNavigationUnsecured marker.
 */
package de.prirovik.ihb.bankingapp.framework.navigation_bundler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.prirovik.ihb.bankingapp.framework.activity.ModalFragmentActivity;
import de.prirovik.ihb.bankingapp.framework.activity.ModalFragmentUnsecuredActivity;
import de.prirovik.ihb.bankingapp.framework.activity.fragment.BaseFragment;
import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;
import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentActivityNavigation;
import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalNavigationUnsecured;
import de.prirovik.ihb.bankingapp.util.logging.Logger;

public class ModalFragmentNavigationBundler {
	private static final String KEY_CLASSNAME = "fragment_class";
	private static final String KEY_BUNDLE = "fragment_bundle";

	/**
	 * Marker-interface check: navigations implementing ModalNavigationUnsecured go to
	 * ModalFragmentUnsecuredActivity, all others to ModalFragmentActivity. The return type
	 * requires the unsecured activity to be a ModalFragmentActivity subclass.
	 */
	private static Class<? extends ModalFragmentActivity> getSecuredOrUnsecuredModalActivity(final FragmentNavigation fragmentNavigation) {
		if (fragmentNavigation instanceof ModalNavigationUnsecured) {
			return ModalFragmentUnsecuredActivity.class;
		}
		return ModalFragmentActivity.class;
	}

	public static ModalFragmentActivityNavigation parse(final Intent intent) {
		return parseActivityIntent(intent);
	}

	/**
	 * Intent in eine {@link ModalFragmentActivityNavigation} für eine {@link ModalFragmentActivity} auftrennen
	 */
	private static ModalFragmentActivityNavigation parseActivityIntent(final Intent intent) {
		// The bundle is passed on unchanged, so it still holds the navigation JSON under the
		// fragment_json key.
		final Bundle fragmentBundle = intent.getBundleExtra(KEY_BUNDLE);
		final Class<? extends BaseFragment> fragmentClass = parseFragmentClass(intent.getStringExtra(KEY_CLASSNAME));

		return new ModalFragmentActivityNavigation(fragmentClass, fragmentBundle);
	}

	private static Class<? extends BaseFragment> parseFragmentClass(final String fragmentClassName) {
		try {
			// Unchecked cast: forName does not check that the class extends BaseFragment, so a
			// mismatch only shows when the class is used.
			return (Class<? extends BaseFragment>) Class.forName(fragmentClassName);
		} catch (final ClassNotFoundException e) {
			// An unknown name is logged and mapped to null instead of thrown, so the caller gets a
			// navigation with a null fragment class.
			Logger.forClass(ModalFragmentNavigationBundler.class).warn("findClassForName() konnte keine Klassendefinition fuer '%s' finden", fragmentClassName, e);
			return null;
		}
	}

	/**
	 * {@link FragmentNavigation} in einen {@link Intent} einpacken
	 */
	public static Intent serialize(final Context context, final FragmentNavigation fragmentNavigation) {
		// Example: a navigation implementing ModalNavigationUnsecured for fragment class X yields
		// an intent for ModalFragmentUnsecuredActivity with fragment_class set to X's full name
		// and fragment_bundle holding the navigation's JSON.
		return serializeActivityIntent(context, getSecuredOrUnsecuredModalActivity(fragmentNavigation), serializeFragmentClass(fragmentNavigation.getFragmentClass()), serializeFragmentBundle(fragmentNavigation));
	}

	private static Intent serializeActivityIntent(final Context context, final Class<? extends ModalFragmentActivity> activityClass, final String fragmentClassName, final Bundle fragmentBundle) {
		final Intent intent = new Intent(context, activityClass);
		intent.putExtra(KEY_CLASSNAME, fragmentClassName);
		intent.putExtra(KEY_BUNDLE, fragmentBundle);

		return intent;
	}

	private static Bundle serializeFragmentBundle(final FragmentNavigation fragmentNavigation) {
		return FragmentNavigationBundler.serialize(fragmentNavigation);
	}

	private static String serializeFragmentClass(final Class<? extends BaseFragment> fragmentClass) {
		// getName gives the binary name that Class.forName in parseFragmentClass accepts, with '$'
		// for nested classes.
		return fragmentClass.getName();
	}
}

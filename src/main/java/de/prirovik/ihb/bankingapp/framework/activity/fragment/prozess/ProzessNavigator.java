/*
 * Static helpers for pages inside a process: each looks up the ProzessFragment that the activity's
 * navigator currently shows and changes its next-step navigation. The context must be the
 * NavigatorActivity itself, and its current fragment must be a ProzessFragment, or the casts
 * throw.
 */
package de.prirovik.ihb.bankingapp.framework.activity.fragment.prozess;

import android.content.Context;
import android.view.View;

import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;

public class ProzessNavigator {

	public static void disableNextNavigation(Context context) {
		getProzessFragment(context)
			.resetNextProzessNavigations();
	}

	public static void enableNextButton(Context context, int text, View.OnClickListener onClickListener) {
		getProzessFragment(context)
			.setNextProzessNavigation(new ProzessFragment.ButtonNavigation(text, onClickListener, null));
	}

	public static void enableNextNavigation(Context context, ProzessNavigation prozessNavigation) {
		getProzessFragment(context)
			.setNextProzessNavigation(prozessNavigation);
	}

	private static ProzessFragment getProzessFragment(Context context) {
		return (ProzessFragment) ((NavigatorActivity) context)
			.getFragmentNavigator()
			.getCurrentFragment();
	}

	public static void startNextNavigation(Context context, ProzessNavigation prozessNavigation, boolean animate) {
		// Registers the step and moves to it at once, with or without animation.
		ProzessFragment prozessFragment = getProzessFragment(context);
		prozessFragment.setNextProzessNavigation(prozessNavigation);
		prozessFragment.startNextPage(animate);
	}

}

/*
 * Describes one process step by the BaseFragment class it shows; retrieveNavigation lets a page
 * fetch the navigation that opened it from the ProzessFragment the activity's navigator currently
 * shows, cast to the caller's type.
 */
package de.prirovik.ihb.bankingapp.framework.activity.fragment.prozess;

import de.prirovik.ihb.bankingapp.framework.activity.fragment.BaseFragment;

public abstract class ProzessNavigation {

	private final Class<? extends BaseFragment> fragment;


	protected ProzessNavigation(Class<? extends BaseFragment> fragment) {
		this.fragment = fragment;
	}

	protected static <T extends ProzessNavigation> T retrieveNavigation(BaseFragment navigatorFragment) {
		return (T) ((ProzessFragment) navigatorFragment
				.getActivityFragmentNavigator()
				.getCurrentFragment())
				.getCurrentProzessNavigation();
	}

	public Class<? extends BaseFragment> getFragment() {
		return fragment;
	}

}

/*
 * Holds what a modal host activity needs to show a fragment: the fragment class and the argument
 * bundle, as rebuilt from an intent by ModalFragmentNavigationBundler.parse.
 */
package de.prirovik.ihb.bankingapp.framework.navigation.intern.modal;

import android.os.Bundle;

import de.prirovik.ihb.bankingapp.framework.activity.fragment.BaseFragment;

public class ModalFragmentActivityNavigation {
	/**
	 * Null when the class name in the intent could not be resolved.
	 */
	private final Class<? extends BaseFragment> fragmentClass;
	private final Bundle fragmentBundle;

	public ModalFragmentActivityNavigation(final Class<? extends BaseFragment> fragmentClass, final Bundle fragmentBundle) {
		this.fragmentClass = fragmentClass;
		this.fragmentBundle = fragmentBundle;
	}

	public Bundle getFragmentBundle() {
		return fragmentBundle;
	}

	public Class<? extends BaseFragment> getFragmentClass() {
		return fragmentClass;
	}
}

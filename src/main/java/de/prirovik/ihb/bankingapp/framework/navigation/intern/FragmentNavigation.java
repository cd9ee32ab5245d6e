/*
 * Describes an in-app navigation target by the fragment class to show and whether it opens
 * normally or modally; concrete subclasses name the target.
 */
package de.prirovik.ihb.bankingapp.framework.navigation.intern;

import de.prirovik.ihb.bankingapp.framework.activity.fragment.BaseFragment;

/**
 * Navigation zu einem {@link BaseFragment Fragment}
 *
 */
public abstract class FragmentNavigation extends InternNavigation {
	public enum Type {
		Normal,
		Modal
	}

	/**
	 * Transient, so Gson, which skips transient fields by default, leaves the class out of the
	 * JSON form.
	 */
	private final transient Class<? extends BaseFragment> fragmentClass;
	private final Type type;

	/**
	 * Defaults the type to Normal.
	 */
	public FragmentNavigation(final Class<? extends BaseFragment> fragmentClass) {
		this(fragmentClass, Type.Normal);
	}

	public FragmentNavigation(final Class<? extends BaseFragment> fragmentClass, final Type type) {
		this.fragmentClass = fragmentClass;
		this.type = type;
	}

	public Class<? extends BaseFragment> getFragmentClass() {
		return fragmentClass;
	}

	public Type getType() {
		return type;
	}
}

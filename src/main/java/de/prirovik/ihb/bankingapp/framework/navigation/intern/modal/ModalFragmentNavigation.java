/*
 * Fragment navigation whose type is fixed to Modal, so subclasses only name the fragment class.
 */
package de.prirovik.ihb.bankingapp.framework.navigation.intern.modal;

import de.prirovik.ihb.bankingapp.framework.activity.fragment.BaseFragment;
import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;

/**
 * Navigation zu einem {@link BaseFragment Fragment} innerhalb einer Aktivität
 *
 */
public abstract class ModalFragmentNavigation extends FragmentNavigation {
	public ModalFragmentNavigation(final Class<? extends BaseFragment> fragmentClass) {
		super(fragmentClass, Type.Modal);
	}
}

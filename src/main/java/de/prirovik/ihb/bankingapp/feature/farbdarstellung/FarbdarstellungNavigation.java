/*
 * Navigation target that shows ColorSchemeFragment modally by passing its class to the
 * ModalFragmentNavigation constructor.
 */
package de.prirovik.ihb.bankingapp.feature.farbdarstellung;

import colordisplay.ColorSchemeFragment;
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation;

public class FarbdarstellungNavigation extends ModalFragmentNavigation {
	public FarbdarstellungNavigation() {
		super(ColorSchemeFragment.class);
	}
}

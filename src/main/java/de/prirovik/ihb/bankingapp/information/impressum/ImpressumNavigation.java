/*
 * Modal navigation that opens ImpressumFragment; the constructor takes no arguments and stores no
 * state.
 */
package de.prirovik.ihb.bankingapp.information.impressum;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class ImpressumNavigation extends ModalFragmentNavigation {

	public ImpressumNavigation() {
		super(ImpressumFragment.class);
	}

}

/*
 * Modal navigation that opens AppInformationenFragment; it takes no arguments and stores no state.
 */
package de.prirovik.ihb.bankingapp.information;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class AppInformationenNavigation extends ModalFragmentNavigation {

	public AppInformationenNavigation() {
		super(AppInformationenFragment.class);
	}

}

/*
 * Carries a TerminDetails to TerminSuccessFragment, handing the fragment class to
 * ModalFragmentNavigation; the termin is fixed at construction and read back through getTermin.
 */
package de.prirovik.ihb.bankingapp.kontakt.terminvereinbarung.success;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;
import de.prirovik.ihb.bankingapp.json.TerminDetails;

public class TerminSuccessNavigation extends ModalFragmentNavigation {

	private final TerminDetails termin;

	public TerminSuccessNavigation(TerminDetails termin) {
		super(TerminSuccessFragment.class);
		this.termin = termin;
	}

	public TerminDetails getTermin() {
		return termin;
	}
}

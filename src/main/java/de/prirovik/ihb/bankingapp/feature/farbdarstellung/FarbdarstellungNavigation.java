package de.prirovik.ihb.bankingapp.verwaltung.farbdarstellung;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class FarbdarstellungNavigation extends ModalFragmentNavigation {
	public FarbdarstellungNavigation() {
		super(ColorSchemeScreen.class);
	}
}

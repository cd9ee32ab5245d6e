package de.prirovik.ihb.bankingapp.kampagnen.produktinfoseite;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;
import de.prirovik.ihb.bankingapp.json.Obrovik;

/**
 * Modal navigation to KampagnenProduktdetailsFragment that carries the selected Obrovik for the
 * target fragment.
 */
public class KampagnenProduktdetailsNavigation extends ModalFragmentNavigation {

	private final Obrovik obrovik;

	public KampagnenProduktdetailsNavigation(Obrovik obrovik) {
		super(KampagnenProduktdetailsFragment.class);
		this.obrovik = obrovik;
	}

	public Obrovik getObrovik() {
		return obrovik;
	}
}

/*
 * Navigation target that shows SperrzeitEinstellenScreen modally through the
 * ModalFragmentNavigation constructor.
 */
package de.prirovik.ihb.bankingapp.verwaltung.sperrzeit;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class SperrzeitEinstellenNavigation extends ModalFragmentNavigation {
	public SperrzeitEinstellenNavigation() {
		super(SperrzeitEinstellenScreen.class);
	}
}

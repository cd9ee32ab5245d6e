package de.prirovik.ihb.bankingapp.geldautomatensuche;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalNavigationUnsecured;

/**
 * Same target and peldatix flag as its parent, additionally tagged with ModalNavigationUnsecured.
 */
public class GeldautomatenSucheUnsecuredNavigation extends GeldautomatenSucheNavigation implements ModalNavigationUnsecured { }

package de.prirovik.ihb.bankingapp.feature.geldautomaten.suche;

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalNavigationUnsecured;

/**
 * Same target and peldatix flag as its parent, additionally tagged with ModalNavigationUnsecured.
 */
public class GeldautomatenSucheUnsecuredNavigation extends GeldautomatenSucheNavigation implements ModalNavigationUnsecured { }

package de.prirovik.ihb.bankingapp.framework.navigation.intern.modal;

/**
 * Definiert, dass ein ModalFragment in einer ungesicherten Modal-ActivityNavigation gehostet wird (siehe ModalFragmentUnsecuredActivity)
 *
 */
public interface ModalNavigationUnsecured {
}

/*
 * Modal navigation to AusfallFragment carrying a list of service notifications.
 */
package de.prirovik.ihb.bankingapp.servicenotifications

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalNavigationUnsecured
import de.prirovik.ihb.bankingapp.servicenotifications.data.remote.model.Benachrichtigung

/**
 * Implementing ModalNavigationUnsecured, which needs no overrides here, tags this modal for any
 * code that checks that type.
 */
data class AusfallNavigation(val serviceNotifications: List<Benachrichtigung>) : ModalFragmentNavigation(AusfallFragment::class.java), ModalNavigationUnsecured

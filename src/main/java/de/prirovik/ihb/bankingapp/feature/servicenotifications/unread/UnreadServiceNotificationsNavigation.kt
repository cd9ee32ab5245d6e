/*
 * Declares a modal navigation target for UnreadServiceNotificationsFragment that carries the
 * service notifications that fragment should show.
 */
package de.prirovik.ihb.bankingapp.feature.servicenotifications.unread

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalNavigationUnsecured
import app.notification.ServiceNotification

/**
 * As a data class, two instances are equal when their notification lists are equal;
 * ModalNavigationUnsecured is mixed in as an extra type on the modal navigation.
 */
data class UnreadServiceNotificationsNavigation(val serviceNotifications: List<ServiceNotification>) : ModalFragmentNavigation(
    UnreadServiceNotificationsFragment::class.java), ModalNavigationUnsecured

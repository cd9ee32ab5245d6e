/*
 * Modal navigation to ServiceNotificationsFragment. It carries the notifications to show and
 * whether deleting them is allowed. It also implements ModalNavigationUnsecured. Being a data
 * class, it compares equal to another instance with the same list and flag.
 */
package de.prirovik.ihb.bankingapp.feature.servicenotifications

import app.notification.ServiceNotification
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalNavigationUnsecured

data class ServiceNotificationsNavigation(
        val serviceNotifications: List<ServiceNotification>,
        val allowDelete: Boolean)
    : ModalFragmentNavigation(ServiceNotificationsFragment::class.java), ModalNavigationUnsecured

/*
 * Modal navigation target that opens NotificationSettingsFragment, with no arguments.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class BenachrichtigungenNavigation : ModalFragmentNavigation(NotificationSettingsFragment::class.java)

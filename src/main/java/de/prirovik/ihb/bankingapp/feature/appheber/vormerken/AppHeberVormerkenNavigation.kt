/*
 * Modal navigation target for VormerkenFragment, with no arguments of its own.
 */
package de.prirovik.ihb.bankingapp.feature.appheber.vormerken

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class AppHeberVormerkenNavigation : ModalFragmentNavigation(VormerkenFragment::class.java) {
}

/*
 * Modal navigation target for VormerkungFragment, with no arguments of its own.
 */
package de.prirovik.ihb.bankingapp.feature.appheber.vormerkung

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class AppHeberVormerkungNavigation : ModalFragmentNavigation(VormerkungFragment::class.java)

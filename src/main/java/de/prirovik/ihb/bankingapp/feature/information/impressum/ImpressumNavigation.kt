/*
 * Navigation that opens ImpressumFragment through ModalFragmentNavigation, without arguments.
 */
package de.prirovik.ihb.bankingapp.feature.information.impressum

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class ImpressumNavigation : ModalFragmentNavigation(ImpressumFragment::class.java)

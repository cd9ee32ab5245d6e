/*
 * Declares a modal navigation target that opens QualalixSpardaAppheberStartFragment through
 * ModalFragmentNavigation.
 */
package de.prirovik.ihb.bankingapp.feature.qualalix.start

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class QualalixSpardaAppheberStartNavigation
    : ModalFragmentNavigation(QualalixSpardaAppheberStartFragment::class.java)

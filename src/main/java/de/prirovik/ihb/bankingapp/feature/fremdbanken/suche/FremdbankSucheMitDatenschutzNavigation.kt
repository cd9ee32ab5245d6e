package de.prirovik.ihb.bankingapp.feature.fremdbanken.suche

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.feature.qualalix.start.QualalixStartModal

/**
 * The modal opened is QualalixStartModal, not a search fragment; onboarding is the only
 * value this navigation carries.
 */
internal data class FremdbankSucheMitDatenschutzNavigation(
    val onboarding: Boolean
) : ModalFragmentNavigation(QualalixStartModal::class.java)

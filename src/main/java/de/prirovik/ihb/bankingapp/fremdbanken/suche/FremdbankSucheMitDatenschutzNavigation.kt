/*
 * Modal navigation target that opens DatenschutzFragment from the qualalix package. Its only field
 * is the onboarding flag, so data-class equality depends on that flag alone.
 */
package de.prirovik.ihb.bankingapp.fremdbanken.suche

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.qualalix.start.DatenschutzFragment

data class FremdbankSucheMitDatenschutzNavigation(val onboarding: Boolean):
        ModalFragmentNavigation(DatenschutzFragment::class.java)

package de.prirovik.ihb.bankingapp.feature.termin.details

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import appointment.ui.TerminDetailsFragment

/**
 * Navigation to appointment details.
 */
class TerminDetailsNavigation(val terminId: String)
    : ModalFragmentNavigation(TerminDetailsFragment::class.java)

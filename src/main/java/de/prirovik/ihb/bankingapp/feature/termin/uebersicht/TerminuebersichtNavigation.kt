package de.prirovik.ihb.bankingapp.feature.termin.uebersicht

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import appointment.overview.AppointmentListFragment

/**
 * Navigation to appointment overview.
 */
class TerminuebersichtNavigation : ModalFragmentNavigation(AppointmentListFragment::class.java)

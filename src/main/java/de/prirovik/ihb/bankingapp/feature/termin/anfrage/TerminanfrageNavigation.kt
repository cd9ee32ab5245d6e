/*
 * Navigation target that passes the TerminanfrageFragment class to ModalFragmentNavigation and
 * holds no state of its own.
 */
package de.prirovik.ihb.bankingapp.feature.termin.anfrage

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import app.appointment.TerminanfrageFragment

class TerminanfrageNavigation : ModalFragmentNavigation(TerminanfrageFragment::class.java)

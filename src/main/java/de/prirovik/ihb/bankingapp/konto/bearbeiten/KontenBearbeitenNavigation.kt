/*
 * Modal fragment navigation that opens KontoBearbeitenFragment, carrying no arguments.
 */
package de.prirovik.ihb.bankingapp.konto.bearbeiten

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation

class KontenBearbeitenNavigation : ModalFragmentNavigation(KontoBearbeitenFragment::class.java)

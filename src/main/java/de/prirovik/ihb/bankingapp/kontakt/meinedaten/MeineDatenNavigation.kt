package de.prirovik.ihb.bankingapp.kontakt.meinedaten

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation

/**
 * Opens the personal-data fragment modally with no arguments.
 */
class MeineDatenNavigation : ModalFragmentNavigation(MeineDatenFragment::class.java)

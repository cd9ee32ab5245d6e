/*
 * Navigation target for MeineDatenFragment, built on the modal fragment navigation base without
 * extra arguments.
 */
package de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class MeineDatenNavigation : ModalFragmentNavigation(MeineDatenFragment::class.java)

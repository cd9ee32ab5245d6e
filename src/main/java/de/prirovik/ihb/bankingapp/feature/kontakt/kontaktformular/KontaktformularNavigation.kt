/*
 * Opens the contact form as a modal screen by binding ContactFormFragment to modal fragment
 * navigation.
 */
package de.prirovik.ihb.bankingapp.feature.kontakt.kontaktformular

import contact.form.ContactFormFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class KontaktformularNavigation : ModalFragmentNavigation(ContactFormFragment::class.java)

package de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.success

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.json.TerminDetails
import app.termin.success.TerminSuccessFragment

/**
 * Navigation to termin success.
 */
class TerminSuccessNavigation(val termin: TerminDetails)
    : ModalFragmentNavigation(TerminSuccessFragment::class.java)

/*
 * Opens ActivationWithoutApprovalFragment modally with the user's benutzerkennung. The id can come
 * directly or from a SecureAppBenutzer through the secondary constructor.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp.aktivierungscode

import app.velrivik.ActivationWithoutApprovalFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer

class TransaktionVerfahrenOhneFreigabeNavigation(val benutzerkennung: String) : ModalFragmentNavigation(ActivationWithoutApprovalFragment::class.java) {

    constructor(secureAppBenutzer: SecureAppBenutzer) : this(secureAppBenutzer.benutzerkennung)

}

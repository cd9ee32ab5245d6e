/*
 * Opens ActivationFragment modally with the benutzerkennung. Callers may pass either the id or a
 * SecureAppBenutzer, whose benutzerkennung is used.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp.aktivierungscode

import app.velrivik.ActivationFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer

class SecureAppAktivierungscodeNavigation(val benutzerkennung: String) : ModalFragmentNavigation(ActivationFragment::class.java) {

    constructor(secureAppBenutzer: SecureAppBenutzer) : this(secureAppBenutzer.benutzerkennung)

}

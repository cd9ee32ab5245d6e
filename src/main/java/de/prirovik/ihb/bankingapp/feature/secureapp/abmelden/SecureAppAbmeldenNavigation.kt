/*
 * Opens SecureAppAbmeldenFragment modally, carrying the benutzerkennung. The secondary constructor
 * lets callers pass a SecureAppBenutzer instead of extracting the id.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp.abmelden

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer
import secureapp.logout.SecureAppAbmeldenFragment

class SecureAppAbmeldenNavigation(val benutzerkennung: String) : ModalFragmentNavigation(SecureAppAbmeldenFragment::class.java) {

    constructor(secureAppBenutzer: SecureAppBenutzer) : this(secureAppBenutzer.benutzerkennung)

}

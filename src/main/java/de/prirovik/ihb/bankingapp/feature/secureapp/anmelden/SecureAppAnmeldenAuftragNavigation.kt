/*
 * Opens FreigabeFragment modally; unlike the neighbouring secure app navigations, it passes no
 * user id.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp.anmelden

import app.secureapp.freigabe.FreigabeFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class SecureAppAnmeldenAuftragNavigation : ModalFragmentNavigation(FreigabeFragment::class.java)

/*
 * Navigation target that opens LanlaLorFragment modally and carries no arguments besides the
 * fragment class.
 */
package de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht

import app.solnonor.nachrichten.LanlaLorFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class NachrichtenuebersichtNavigation : ModalFragmentNavigation(LanlaLorFragment::class.java)

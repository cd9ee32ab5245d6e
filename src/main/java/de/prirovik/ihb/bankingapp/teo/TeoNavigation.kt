package de.prirovik.ihb.bankingapp.teo

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.json.WeicheZuTeo

/**
 * Modal navigation to TeoFragment carrying the WeicheZuTeo value passed as weiche.
 */
data class TeoNavigation(val weiche: WeicheZuTeo) : ModalFragmentNavigation(TeoFragment::class.java)

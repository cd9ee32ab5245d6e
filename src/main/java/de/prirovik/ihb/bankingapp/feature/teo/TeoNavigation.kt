/*
 * Modal navigation to TeoFragment that carries a WeicheZuTeo value; as a data class, its equality
 * compares that value.
 */
package de.prirovik.ihb.bankingapp.feature.teo

import app.teo.TeoFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.json.WeicheZuTeo

data class TeoNavigation(val weiche: WeicheZuTeo) :
    ModalFragmentNavigation(TeoFragment::class.java)

/*
 * Modal navigation target for KontoAuswahlFragment. It carries a Konto2 list, a title and a
 * description that may be null. As a data class, equality compares all three.
 */
package de.prirovik.ihb.bankingapp.konto.auswahl

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.konto.model.Konto2

data class KontoAuswahlNavigation(
    val konten: List<Konto2>,
    val title: String,
    val description: String?,
) : ModalFragmentNavigation(KontoAuswahlFragment::class.java)

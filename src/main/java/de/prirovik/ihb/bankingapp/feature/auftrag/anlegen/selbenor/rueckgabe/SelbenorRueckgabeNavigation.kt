/*
 * Modal navigation to SelbenorRueckgabeFragment that carries the account IBAN and the Selbenor
 * entry for the screen to read; both are required.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.selbenor.rueckgabe

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.json.Selbenor
import app.finance.Iban
import app.selbenor.SelbenorRueckgabeFragment

class SelbenorRueckgabeNavigation(
    val kontoIban: Iban,
    val selbenor: Selbenor,
) : ModalFragmentNavigation(SelbenorRueckgabeFragment::class.java)

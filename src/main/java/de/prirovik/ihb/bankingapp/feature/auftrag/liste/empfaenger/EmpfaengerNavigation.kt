/*
 * Modal navigation that opens TemplateListFragment through ModalFragmentNavigation and takes no
 * arguments.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.liste.empfaenger

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import recipient.list.TemplateListFragment

class EmpfaengerNavigation : ModalFragmentNavigation(TemplateListFragment::class.java)

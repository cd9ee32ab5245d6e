/*
 * Carries a text block list, a FreigabeVerfahren and a title into a modal navigation that opens
 * VerfahrenFragment; the class is open, so subclasses can add further data.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.verfahren

import app.confirmation.TextBlockList
import app.secureapp.timeout.VerfahrenFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

open class TransaktionVerfahrenNavigation(val auftragMap: TextBlockList,
                                          val freigabeVerfahren: FreigabeVerfahren,
                                          val title: String) :
    ModalFragmentNavigation(VerfahrenFragment::class.java)

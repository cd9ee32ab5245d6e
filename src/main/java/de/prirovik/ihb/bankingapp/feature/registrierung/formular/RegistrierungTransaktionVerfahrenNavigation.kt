/*
 * Reuses TransaktionVerfahrenNavigation for the registration flow and forwards auftragMap,
 * freigabeVerfahren and title unchanged. Its only addition over the parent is the
 * ModalNavigationUnsecured interface.
 */
package de.prirovik.ihb.bankingapp.feature.registrierung.formular

import app.confirmation.TextBlockList
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalNavigationUnsecured
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.verfahren.TransaktionVerfahrenNavigation
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

class RegistrierungTransaktionVerfahrenNavigation(
        auftragMap: TextBlockList,
        freigabeVerfahren: FreigabeVerfahren,
        title: String) : TransaktionVerfahrenNavigation(auftragMap, freigabeVerfahren, title), ModalNavigationUnsecured

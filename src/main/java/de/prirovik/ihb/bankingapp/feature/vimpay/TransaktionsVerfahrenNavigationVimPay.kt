/*
 * Carries an AuftragMap and a FreigabeVerfahren as navigation arguments that open
 * TransaktionsVerfahrenVimPayActivity.
 */
package de.prirovik.ihb.bankingapp.feature.vimpay

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.data.map.AuftragMap
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

class TransaktionsVerfahrenNavigationVimPay(
        val auftragMap: AuftragMap,
        val freigabeVerfahren: FreigabeVerfahren
) : ActivityNavigation(TransaktionsVerfahrenVimPayActivity::class.java)

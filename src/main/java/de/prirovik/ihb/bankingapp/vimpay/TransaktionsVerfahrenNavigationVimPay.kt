/*
 * Navigation payload that holds an order map and a release procedure and opens
 * TransaktionsVerfahrenVimPayActivity through ActivityNavigation.
 */
package de.prirovik.ihb.bankingapp.vimpay

import de.prirovik.ihb.bankingapp.auftrag.model.AuftragMap
import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

class TransaktionsVerfahrenNavigationVimPay(
    val auftragMap : AuftragMap,
    val freigabeVerfahren : FreigabeVerfahren
) : ActivityNavigation(TransaktionsVerfahrenVimPayActivity::class.java)

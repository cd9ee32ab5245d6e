package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan

import app.confirmation.TextBlockList
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionBaseNavigation
import de.prirovik.ihb.bankingapp.json.CydeVanInit

/**
 * Carries the order text blocks and the bank's answer to the chipTAN start: flicker code, start code and starred IBAN.
 */
class TransaktionCydevanNavigation(auftragMap: TextBlockList, val cydeVanInit: CydeVanInit) :
    TransaktionBaseNavigation(TransaktionCydevanFragment::class.java, auftragMap)

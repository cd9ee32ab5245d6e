/*
 * Declares the navigation target for TransaktionItanFragment, carrying the AuftragMap and the TAN
 * index the user must enter.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.itan

import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.model.map.AuftragMap
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionBaseNavigation

class TransaktionItanNavigation(auftragMap: AuftragMap, val tanIndex: Int)
    : TransaktionBaseNavigation(TransaktionItanFragment::class.java, auftragMap)

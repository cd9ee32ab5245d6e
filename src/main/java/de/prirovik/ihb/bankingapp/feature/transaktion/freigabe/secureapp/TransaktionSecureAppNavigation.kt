/*
 * Navigation target that opens TransaktionSecureAppFragment with the order text blocks and carries
 * the approval timeout in milliseconds and the device name.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp

import app.confirmation.TextBlockList
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionBaseNavigation

class TransaktionSecureAppNavigation(
    auftragMap: TextBlockList,

    val transaktionTimeoutMillis: Long,

    val geraeteName: String) : TransaktionBaseNavigation(TransaktionSecureAppFragment::class.java, auftragMap)

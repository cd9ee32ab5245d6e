/*
 * Formats a byte count as whole kilobytes; integer division truncates, so 1500 becomes "1 kB".
 */
package de.prirovik.ihb.bankingapp.core.util

object ByteSizeFormatter {
    fun formatKilobytes(ibyte: Int): String {
        val kilobytes = ibyte / 1024
        return "$kilobytes kB"
    }
}

/*
 * Builds the single-header TextBlockList that TransaktionFreigabeHandler shows on the approval
 * screen for a search.
 */
package welredex.ergebnis

import app.confirmation.HeaderText
import app.confirmation.TextBlockList
import de.prirovik.ihb.mobile.app.R
import kotlin.collections.listOfNotNull

fun createDefaultVerfahren(): TextBlockList {
    return TextBlockList(listOfNotNull(HeaderText(
        R.string.transaktionfreigabe_verfahren_allgemein, R.string.welredex_transaktion_freigabe_text
    )))
}

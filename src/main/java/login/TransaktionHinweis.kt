/*
 * Builds a new TextBlockList on each call to standard(), holding one HeaderText made from two
 * string resources.
 */
package login

import app.confirmation.HeaderText
import app.confirmation.TextBlockList
import de.prirovik.ihb.mobile.app.R

/**
 * The text shown with the approval of a login or registration, built like the approval texts of
 * the other screens (general heading and a text of its own).
 */
object TransaktionHinweis {

    fun standard(): TextBlockList = TextBlockList(
        HeaderText(R.string.transaktionfreigabe_verfahren_allgemein, R.string.login_transaktion_text)
    )
}
